/*
 * Registers two encoder descriptors for Payload, with factory ids 1 and 2, both in
 * EncodingMode.DEFAULT. This runs once, when the class is first initialised, for example when
 * INSTANCE is first read.
 */
package unnamed;

public final class DefaultEncoderRegistration implements EncodingMarker {
    // Encoding is not supported for this type; encode always throws.
    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }

    public static final DefaultEncoderRegistration INSTANCE = new DefaultEncoderRegistration();

    static {
        EncoderBuilder.register(EncoderBuilder.describe(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.describe(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
    }
}
