/*
 * The scale plugin's state that every DeviceCommands command reads: the connected device's
 * connection, one controller or connection field per peripheral family (the families a command
 * can route to are those whose field is set), the application context, the logger sink events go
 * to, the log-sync listener, the listener DFU progress goes to, the listener a weighing's readings
 * go to, and the measurements kept for one batch.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public final class PendingList {
    public final Context context;
    public TaggedHolder logger;
    public ConnectableDevice connectable;
    /** One ConnectDeviceTask a family mode, reused on reconnects so one listener hears its link. */
    public final HashMap<Integer, ConnectDeviceTask> tasks = new HashMap<>();
    public PluginBridge torre;
    public PluginBridge borre;
    public PluginBridge dorre;
    public PluginBridge forre;
    public OtaManager apple;
    public BleDeviceConnection coconut;
    public BleDeviceConnection durian;
    public BleDeviceConnection egg;
    public BleDeviceConnection fish;
    public BleServiceCallback ice;
    public ProgressCallback notifyHandler;
    public ArrayList pendingItems;
    public boolean active;
    /** Work states and DFU failures go to the logger as {"state": name}. */
    public final BleErrorListener errorListener = new BleErrorListener() {
        @Override
        public void onStateChanged(BleError state, DeviceInfo device) {
            if (logger != null) {
                HashMap event = new HashMap();
                event.put("state", state.name());
                logger.dispatchAsync(event);
            }
        }
    };

    /**
     * Readings while the weight settles, and the locked one, go to the logger as
     * {"measurement": {"weight", "impedance", "heartRate", the segment impedances}, "locked": flag}.
     */
    public final MeasurementListener measurementListener = new MeasurementListener() {
        @Override
        public void onProcessData(BodyBaseModel model, DeviceInfo device) {
            measured(model, false);
        }

        @Override
        public void onLockData(BodyBaseModel model, DeviceInfo device) {
            measured(model, true);
        }
    };

    void measured(BodyBaseModel model, boolean locked) {
        if (logger != null && model != null) {
            HashMap event = new HashMap();
            event.put("measurement", ListUtils.measurement(model));
            event.put("locked", locked);
            logger.dispatchAsync(event);
        }
    }

    /** The log-sync listener of one syncDeviceLog call: the saved log's path answers it. */
    ProgressCallback logListener(MethodResult result) {
        return new ProgressCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onFinish(Object path) {
                ListUtils.replyMessage(PendingList.this, (String) path, path != null, result);
            }
        };
    }

    public PendingList(Context context) {
        this.context = context;
        errorListener.context = this;
    }
}
