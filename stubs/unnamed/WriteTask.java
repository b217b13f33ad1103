/*
 * Stand-in for two lefu scale SDK tasks (the SDK is not served by any registry). Kind 4 writes bytes
 * through a request helper's PluginController and hands the callback the result. Kind 7 reports a
 * DeviceDataParser's reading as interim data to its measurement listener.
 */
package unnamed;

public final class WriteTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public WriteTask(PluginController controller, byte[] data, ResultCallback2 callback, int kind, boolean unused) {
        this.kind = kind;
        this.owner = controller;
        this.first = data;
        this.second = callback;
    }

    public WriteTask(DeviceDataParser parser, BodyBaseModel model, DeviceInfo device, int kind) {
        this.kind = kind;
        this.owner = parser;
        this.first = model;
        this.second = device;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((PluginController) owner).sendBleMessage((byte[]) first, (ResultCallback2) second);
            return;
        }
        MeasurementListener listener = ((DeviceDataParser) owner).device;
        if (listener != null) {
            listener.onProcessData((BodyBaseModel) first, (DeviceInfo) second);
        }
    }
}
