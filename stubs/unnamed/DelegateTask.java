/*
 * Stand-in for the lefu scale SDK's Borre command timeout (the SDK is not served by any
 * registry): run when a command got no reply in time, it reports the connection as failed.
 */
package unnamed;

public final class DelegateTask implements Runnable {
    public final int kind;
    public final ScaleSyncDelegate delegate;

    public DelegateTask(int kind, ScaleSyncDelegate delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        if (delegate.updateCallback != null) {
            delegate.updateCallback.onStateChanged(BleError.PPBleWorkStateConnectFailed, delegate.currentDevice);
        }
    }
}
