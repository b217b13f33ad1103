/*
 * Stops a reverse geocode that is no longer wanted: marks it done, so its result is ignored, and
 * removes its pending timeout.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GeocodeCancelAction implements CommandCallback {
    public final AtomicBoolean done;
    public final TimeoutHolder timeoutHolder;
    public final Handler handler;
    public final int kind;

    public GeocodeCancelAction(AtomicBoolean done, TimeoutHolder timeoutHolder, Handler handler, int kind) {
        this.done = done;
        this.timeoutHolder = timeoutHolder;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute() {
        done.set(true);
        Runnable timeout = (Runnable) timeoutHolder.value;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
    }
}
