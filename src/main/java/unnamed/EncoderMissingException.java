/*
 * EncodingException under the name that its callers use.
 */
package unnamed;

public final class EncoderMissingException extends EncodingException {
    public EncoderMissingException(String message) {
        super(message);
    }
}
