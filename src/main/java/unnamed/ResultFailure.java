/*
 * The final state of a job or result that failed: the exception, and whether a parent already
 * handled it.
 */
package unnamed;

public final class ResultFailure {
    public final boolean handled;
    public final Throwable exception;

    public ResultFailure(boolean handled, Throwable exception) {
        this.handled = handled;
        this.exception = exception;
    }

    @Override
    public final String toString() {
        return "CompletedExceptionally[" + exception + "]";
    }
}
