/*
 * Errors of messages that lack a field they must have.
 */
package unnamed;

public abstract class FieldErrors {
    public static void missing(String message) {
        throw new IllegalStateException(message);
    }
}
