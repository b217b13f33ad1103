/*
 * Failures of the object graph: c for a dependency read before it was set or set twice, i for a
 * constructor that threw.
 */
package unnamed;

public final class dt1 {
    private dt1() {
    }

    public static void c() {
        throw new IllegalStateException();
    }

    public static void i(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
