/*
 * Precondition checks that throw with the given message: checkState and check throw
 * IllegalStateException, checkArgument IllegalArgumentException, and fail always throws.
 */
package unnamed;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws with the message followed directly by the detail. */
    public static void fail(String message, Object detail) {
        throw new IllegalStateException(message + detail);
    }
}
