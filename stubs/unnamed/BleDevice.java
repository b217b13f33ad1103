/*
 * Stand-in for the lefu scale SDK's Ice device session (the SDK is not served by any registry):
 * the one device the Ice controller works with, the characteristics its services offered, its
 * transfer state (syncState: 1 a chunked log transfer, 2 history records, 4 a Wi-Fi list) and its
 * writes, which go through the shared Bluetooth client to the device's service.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BleDevice {
    private static BleDevice instance;

    public final String tag = "BleDevice ";
    /** tag under the name NotifyHandler logs with. */
    public final String logTag = tag;
    public DeviceInfo currentDevice;
    public BluetoothGatt2 client = ConnectionManager.client;
    public BleErrorListener stateListener;
    public SignalCallback signalCallback;
    public BleClientHolder clientHolder;
    public UUID serviceUuid;
    public UUID writeUuid;
    public UUID logUuid;
    public UUID batteryServiceUuid;
    public UUID batteryCharUuid;
    public UUID infoServiceUuid;
    public List infoCharacteristics;
    public int syncState;
    public int measureMode;
    /** Passed on to the auth helper once the link is ready. */
    public int secondaryValue;
    /** Hears the MTU the device grants. */
    public final RetryTask mtuValue = new RetryTask(2, this);

    public static synchronized BleDevice getInstance() {
        if (instance == null) {
            instance = new BleDevice();
        }
        return instance;
    }

    public void write(byte[] data, UUID character, ResultCallback2 callback) {
        if (currentDevice == null || client == null) {
            if (callback != null) {
                callback.onResult(ConnectionState.PP_DEVICE_NO_CONNECT);
            }
            return;
        }
        client.write(currentDevice.address, serviceUuid, character, data, callback);
    }

    public void writeBytes(byte[] data, UUID character, ResultCallback2 callback) {
        write(data, character, callback);
    }

    /** Writes each byte[] packet in order; the callback hears the last write's result. */
    public void writeAll(ArrayList packets, UUID character, ResultCallback2 callback) {
        for (int i = 0; i < packets.size(); i++) {
            write((byte[]) packets.get(i), character, i == packets.size() - 1 ? callback : null);
        }
    }

    public void writeList(ArrayList packets, UUID character, ResultCallback2 callback) {
        writeAll(packets, character, callback);
    }

    public void sendHex(String hex) {
        write(ByteUtils.hexToBytes(hex), writeUuid, null);
    }

    /** Switches the scale between weighing (1) and calibration (0): "FE" and the mode byte. */
    public void setMeasureMode(int mode) {
        measureMode = mode;
        sendHex("FE" + ByteUtils.byteToHex(mode));
    }
}
