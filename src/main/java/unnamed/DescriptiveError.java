/*
 * A StatusError built from a message alone, with 0 as the second constructor argument.
 */
package unnamed;

public final class DescriptiveError extends StatusError {
    public DescriptiveError(String message) {
        super(message, 0);
    }
}
