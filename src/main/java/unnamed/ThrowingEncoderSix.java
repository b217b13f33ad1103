/*
 * Shared encoder whose encode always throws EncodingErrors.unsupported for any value. Loading the
 * class registers six Payload properties with EncoderBuilder.
 */
package unnamed;

public final class ThrowingEncoderSix implements EncodingMarker {
    public static final ThrowingEncoderSix instance = new ThrowingEncoderSix();
    public static final ThrowingEncoderSix INSTANCE = instance;

    @Override
    public void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }

    static {
        // Runs once at class initialisation, for example on first access to instance. It registers
        // factories 1 to 6 in that order, all in DEFAULT mode and all for Payload.
        Class payloadType = Payload.class;
        EncodingMode mode = EncodingMode.DEFAULT;
        EncoderBuilder.register(EncoderBuilder.withProperty(payloadType, new EncoderFactory(1, mode)));
        payloadType = Payload.class;
        mode = EncodingMode.DEFAULT;
        EncoderBuilder.register(EncoderBuilder.withProperty(payloadType, new EncoderFactory(2, mode)));
        payloadType = Payload.class;
        mode = EncodingMode.DEFAULT;
        EncoderBuilder.register(EncoderBuilder.withProperty(payloadType, new EncoderFactory(3, mode)));
        payloadType = Payload.class;
        mode = EncodingMode.DEFAULT;
        EncoderBuilder.register(EncoderBuilder.withProperty(payloadType, new EncoderFactory(4, mode)));
        payloadType = Payload.class;
        mode = EncodingMode.DEFAULT;
        EncoderBuilder.register(EncoderBuilder.withProperty(payloadType, new EncoderFactory(5, mode)));
        payloadType = Payload.class;
        mode = EncodingMode.DEFAULT;
        EncoderBuilder.register(EncoderBuilder.withProperty(payloadType, new EncoderFactory(6, mode)));
    }
}
