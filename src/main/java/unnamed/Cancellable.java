/*
 * Cancels a running GPS weather request: the attempt ends as failed with LOCATION_CANCELLED,
 * unless it has already completed. TimeoutRunnable ends the same attempt through fail.
 */
package unnamed;

import android.location.LocationManager;
import android.os.Handler;

public class Cancellable {
    public final Ref completed;
    public final TimeoutHolder cancelHolder;
    public final long startTime;
    public final MethodResult result;
    public final Ref stopped;
    public final TimeoutHolder timeoutHolder;
    public final TimeoutHolder listenerHolder;
    public final Handler handler;
    public final LocationManager manager;

    public Cancellable(Ref completed, TimeoutHolder cancelHolder, long startTime, MethodResult result, Ref stopped,
                       TimeoutHolder timeoutHolder, TimeoutHolder listenerHolder, Handler handler, LocationManager manager) {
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

    public void cancel() {
        fail("LOCATION_CANCELLED");
    }

    // Ends the attempt as failed with the given code, unless it has already completed.
    final void fail(String code) {
        LocationHelper.failGpsAttempt(completed, cancelHolder, startTime, result, stopped, timeoutHolder,
                listenerHolder, handler, manager, code);
    }
}
