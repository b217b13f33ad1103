/*
 * Static precondition helpers that return silently when the check passes; checkArgument throws
 * IllegalArgumentException, and checkNotNull and checkState throw IllegalStateException with the
 * given message.
 */
package unnamed;

public abstract class Assertions {
    public static void checkTrue(boolean z) {
        if (z) {
            return;
        }
        // Failure reporting for checkTrue is delegated to Errors.checkFailed.
        Errors.checkFailed();
    }

    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(String message, boolean z) {
        if (!z) {
            throw new IllegalStateException(message);
        }
    }
}
