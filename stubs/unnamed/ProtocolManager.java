/*
 * Stand-in for the lefu scale SDK's protocol state (the SDK is not served by any registry): what
 * NotifyHandler keeps between notification packets of one device (the hex being collected, the
 * model being built, the last packet and when it came) and the callbacks the commands park for
 * the replies.
 */
package unnamed;

import java.util.ArrayList;

public final class ProtocolManager {
    public static volatile ProtocolManager instance;

    public StringBuffer buffer = new StringBuffer();
    public ArrayList hexPackets = new ArrayList();
    public ArrayList wifiList = new ArrayList();
    public String configText = "";
    public String secondaryText = "";
    public String extraData;
    public String lastData;
    public long lastReceiveTime;
    public int totalLength;
    public BodyBaseModel currentModel;
    public final com.google.gson.Gson json = new com.google.gson.Gson();
    public String logFolder;
    public RecordResultHandler historyHolder;
    public MeasurementListener measurementListener;
    public ProgressCallback progressCallback;
    public SpeedCallback protocolCallback;
    public UnitCallback unitCallback;
    public UserCallback userCallback;

    /** Clears the data of the exchange in progress; totalLength and the callbacks stay. */
    public void reset() {
        buffer = new StringBuffer();
        hexPackets.clear();
        lastData = null;
        configText = "";
        secondaryText = "";
        currentModel = null;
    }

    /** Clears the collected packets and Wi-Fi list before a new list is asked for. */
    public void clear() {
        buffer = new StringBuffer();
        hexPackets.clear();
        wifiList.clear();
    }
}
