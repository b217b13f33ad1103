/*
 * Failures of the object graph: illegalState for a dependency read before it was set or set
 * twice, constructorFailed for a constructor that threw.
 */
package unnamed;

public final class ObjectGraphErrors {
    private ObjectGraphErrors() {
    }

    public static void illegalState() {
        throw new IllegalStateException();
    }

    public static void constructorFailed(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
