/*
 * Future helpers.
 */
package unnamed;

public final class FutureUtils {
    private FutureUtils() {
    }

    /** The future as a listenable future, for adding completion listeners. */
    public static ListenableFuture wrap(ListenableFuture future) {
        return future;
    }
}
