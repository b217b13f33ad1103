/*
 * Makes futures that are already complete with a given value.
 */
package unnamed;

public final class ResultFactory {
    public static PendingResult immediate(Object value) {
        PendingResult result = new PendingResult();
        result.set(value);
        return result;
    }

    public static ListenableFuture immediateFuture(Object value) {
        return immediate(value);
    }
}
