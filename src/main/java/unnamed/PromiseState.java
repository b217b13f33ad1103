/*
 * A one-time settable promise state. complete succeeds only for the first caller.
 */
package unnamed;

public final class PromiseState extends PromiseBase {
    public final boolean complete(Object obj) {
        Object value = obj;
        // A null result is stored as a marker, so a null state can keep meaning that the promise
        // is not yet complete.
        if (obj == null) {
            value = PromiseBase.NULL_RESULT;
        }
        // The compare-and-set from null makes completion happen once. A later or racing call
        // returns false and does not signal again.
        if (!PromiseBase.stateUpdater.compareAndSet(this, null, value)) {
            return false;
        }
        PromiseBase.signalCompletion(this);
        return true;
    }

    @Override
    public final boolean completeExceptionally(Throwable th) {
        throw null;
    }
}
