/*
 * Stand-in for the lefu scale SDK's work-state listener (the SDK is not served by any registry):
 * told each state a device goes through (connecting, connected, writable, disconnected, failures)
 * and when a firmware update fails. context is the plugin that owns the listener; its holder gets
 * the update's progress.
 */
package unnamed;

public abstract class BleErrorListener {
    public PendingList context;

    public abstract void onStateChanged(BleError state, DeviceInfo device);

    /** onStateChanged under the name OtaManager, BleScanParser and ScaleSyncDelegate call it by. */
    public void onError(BleError state, DeviceInfo device) {
        onStateChanged(state, device);
    }

    public void onFailure() {
        onStateChanged(BleError.PPBleWorkStateConnectFailed, null);
    }
}
