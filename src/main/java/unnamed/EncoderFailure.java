/*
 * EncodingException under the name that its callers use.
 */
package unnamed;

public final class EncoderFailure extends EncodingException {
    public EncoderFailure(String message) {
        super(message);
    }
}
