/*
 * The future handed out for a completer: inner holds the result that the FutureCompleter sets.
 */
package unnamed;

public final class CompleterFuture {
    public final FutureState inner = new FutureState();

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return inner.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return inner.isCancelled();
    }
}
