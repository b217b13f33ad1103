/*
 * Thrown when a failed future carries no cause to rethrow.
 */
package unnamed;

public final class NullValueException extends NullPointerException {
}
