/*
 * Shared encoder whose encode always throws EncodingErrors.unsupported. Loading the class
 * registers two Payload properties.
 */
package unnamed;

public final class ThrowingEncoderTwo implements EncodingMarker {
    public static final ThrowingEncoderTwo instance = new ThrowingEncoderTwo();
    public static final ThrowingEncoderTwo INSTANCE = instance;

    @Override
    public void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }

    static {
        // Registers factories 1 and 2, both in DEFAULT mode and both for Payload, once when the
        // class initialises.
        Class payloadType = Payload.class;
        EncodingMode mode = EncodingMode.DEFAULT;
        EncoderBuilder.register(EncoderBuilder.withProperty(payloadType, new EncoderFactory(1, mode)));
        payloadType = Payload.class;
        mode = EncodingMode.DEFAULT;
        EncoderBuilder.register(EncoderBuilder.withProperty(payloadType, new EncoderFactory(2, mode)));
    }
}
