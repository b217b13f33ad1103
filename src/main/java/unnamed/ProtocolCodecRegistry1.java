/*
 * Field encoder whose class initializer describes a Payload with one default-encoded field, tag 1.
 * Its encode method always throws.
 */
package unnamed;

public final class ProtocolCodecRegistry1 implements FieldEncoder {

    public static final ProtocolCodecRegistry1 INSTANCE = new ProtocolCodecRegistry1();

    // Builds the descriptor for tag 1; the result is not kept.
    static {
        EncoderBuilder.register(EncoderBuilder.describe(Payload.class, new EncoderFactory(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // No value is ever encoded; every call builds and throws an exception for the given value.
        throw EncodingErrors.unexpected(value);
    }
}
