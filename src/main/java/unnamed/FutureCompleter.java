/*
 * Completes the future it was made for, once: with a value or with a failure.
 */
package unnamed;

public final class FutureCompleter {
    public final CompleterFuture future;

    public FutureCompleter(CompleterFuture future) {
        this.future = future;
    }

    public final boolean set(Object value) {
        return future.inner.set(value);
    }

    public final boolean setException(Throwable throwable) {
        return future.inner.setException(throwable);
    }
}
