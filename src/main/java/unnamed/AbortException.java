/*
 * Thrown when a processing session gives up on its input.
 */
package unnamed;

public final class AbortException extends Exception {
    public AbortException(String message) {
        super(message);
    }
}
