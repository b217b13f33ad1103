/*
 * Wraps a Throwable as a future's failure result. The constructor calls getClass on it, so a null
 * argument throws before the field is set.
 */
package unnamed;

public final class FutureFailure {
    public final Throwable cause;

    static {
        new FutureFailure(new FutureException("Failure occurred while trying to finish a future.", 0));
    }

    public FutureFailure(Throwable throwable) {
        boolean flag = FutureState.enabled;
        throwable.getClass();
        this.cause = throwable;
    }
}
