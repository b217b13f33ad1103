/*
 * Base of the one-time promises: state is null until the promise completes, then its result
 * (NULL_RESULT standing for null). signalCompletion wakes the threads waiting for it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class PromiseBase {
    public static final Object NULL_RESULT = new MarkerSymbol("NULL_RESULT");
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(PromiseBase.class, Object.class, "state");

    public volatile Object state;

    public static void signalCompletion(PromiseBase promise) {
        synchronized (promise) {
            promise.notifyAll();
        }
    }

    public abstract boolean completeExceptionally(Throwable cause);
}
