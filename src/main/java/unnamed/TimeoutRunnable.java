/*
 * Ends a GPS weather request that got no usable fix within its time: LOCATION_TIMEOUT when no
 * fix arrived at all, LOCATION_NO_FIX when fixes arrived but none passed the checks.
 */
package unnamed;

import android.location.LocationManager;
import android.os.Handler;

public final class TimeoutRunnable implements Runnable {
    public final Ref fixReceived;
    public final Ref completed;
    public final TimeoutHolder cancelHolder;
    public final long startTime;
    public final MethodResult result;
    public final Ref stopped;
    public final TimeoutHolder timeoutHolder;
    public final TimeoutHolder listenerHolder;
    public final Handler handler;
    public final LocationManager manager;

    public TimeoutRunnable(Ref fixReceived, Ref completed, TimeoutHolder cancelHolder, long startTime, MethodResult result,
                           Ref stopped, TimeoutHolder timeoutHolder, TimeoutHolder listenerHolder, Handler handler,
                           LocationManager manager) {
        this.fixReceived = fixReceived;
        this.completed = completed;
        this.cancelHolder = cancelHolder;
        this.startTime = startTime;
        this.result = result;
        this.stopped = stopped;
        this.timeoutHolder = timeoutHolder;
        this.listenerHolder = listenerHolder;
        this.handler = handler;
        this.manager = manager;
    }

    @Override
    public void run() {
        LocationHelper.failGpsAttempt(completed, cancelHolder, startTime, result, stopped, timeoutHolder,
                listenerHolder, handler, manager, fixReceived.value ? "LOCATION_NO_FIX" : "LOCATION_TIMEOUT");
    }
}
