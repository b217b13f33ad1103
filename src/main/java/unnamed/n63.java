/*
 * Precondition checks for the media code: b fails a bad argument with IllegalArgumentException, e
 * fails a bad state with IllegalStateException.
 */
package unnamed;

public final class n63 {
    private n63() {
    }

    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
