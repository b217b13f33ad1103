/*
 * Ends a GPS weather request that got no usable fix within its time: LOCATION_TIMEOUT when no
 * fix arrived at all, LOCATION_NO_FIX when fixes arrived but none passed the checks. The request's
 * holders are Cancellable's.
 */
package unnamed;

import android.location.LocationManager;
import android.os.Handler;

public final class TimeoutRunnable extends Cancellable implements Runnable {
    public final Ref fixReceived;

    public TimeoutRunnable(Ref fixReceived, Ref completed, TimeoutHolder cancelHolder, long startTime, MethodResult result,
                           Ref stopped, TimeoutHolder timeoutHolder, TimeoutHolder listenerHolder, Handler handler,
                           LocationManager manager) {
        super(completed, cancelHolder, startTime, result, stopped, timeoutHolder, listenerHolder, handler, manager);
        this.fixReceived = fixReceived;
    }

    @Override
    public void run() {
        fail(fixReceived.value ? "LOCATION_NO_FIX" : "LOCATION_TIMEOUT");
    }
}
