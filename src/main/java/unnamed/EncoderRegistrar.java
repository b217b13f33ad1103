/*
 * Holds one shared EncodingMarker whose encode always throws the unsupported-value error. Loading
 * the class registers Payload bindings with EncoderBuilder.
 */
package unnamed;

public final class EncoderRegistrar implements EncodingMarker {
    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }

    static {
        // Runs once, when the class is first initialized, for example on first use of INSTANCE. It
        // binds Payload to EncoderFactory instances numbered 1 to 7, all in EncodingMode.DEFAULT.
        EncoderBuilder.register(EncoderBuilder.bind(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.bind(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.bind(Payload.class, new EncoderFactory(3, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.bind(Payload.class, new EncoderFactory(4, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.bind(Payload.class, new EncoderFactory(5, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.bind(Payload.class, new EncoderFactory(6, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.bind(Payload.class, new EncoderFactory(7, EncodingMode.DEFAULT)));
    }
}
