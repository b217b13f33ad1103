/*
 * The result of a processing session that failed, with its cause.
 */
package unnamed;

public final class FailedResult {
    public final Exception cause;

    public FailedResult(Exception cause) {
        this.cause = cause;
    }
}
