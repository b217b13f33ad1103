/*
 * An encoded field's tag and integer encoding under the name the event encoders build it by: an
 * EncoderFactory.
 */
package unnamed;

public final class FieldTag extends EncoderFactory {
    public FieldTag(int tag, EncodingMode mode) {
        super(tag, mode);
    }
}
