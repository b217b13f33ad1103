/*
 * Stand-in for the lefu scale SDK's DFU progress timer (the SDK is not served by any registry):
 * each second of a running firmware transfer (kind 2) it counts a tick on the session and sends
 * the next data step; after 120 ticks without the transfer ending it gives up.
 */
package unnamed;

import java.util.TimerTask;

public final class DelayTask extends TimerTask {
    public final int kind;
    public final ScaleSyncDelegate delegate;

    public DelayTask(int kind, ScaleSyncDelegate delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        delegate.tickCount++;
        if (delegate.tickCount > 120) {
            delegate.stopTimer();
            if (delegate.transferCallback != null) {
                delegate.transferCallback.onFailure();
            }
            return;
        }
        delegate.handleDfuDataEnd();
    }
}
