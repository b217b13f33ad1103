/*
 * Thrown where a branch that no value should reach is reached.
 */
package unnamed;

public final class UnreachableError extends RuntimeException {
    public UnreachableError() {
        super("An operation is not implemented.");
    }
}
