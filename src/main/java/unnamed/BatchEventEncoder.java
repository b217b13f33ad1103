/*
 * Registers three Payload field tags with EncoderBuilder when the class initializes: tags 3, 4 and
 * 5, each in DEFAULT mode. It exposes one shared INSTANCE, whose encode rejects every input with
 * the EncodingErrors.unsupported error.
 */
package unnamed;

/**
 * Encoder whose field tags are set up statically; encoding itself always throws.
 */
public final class BatchEventEncoder implements EncodingMarker {

    public static final BatchEventEncoder INSTANCE = new BatchEventEncoder();

    static {
        // The static block runs once per class load, so any first use of the class, INSTANCE
        // included, is enough to get these tags registered.
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new FieldTag(3, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new FieldTag(4, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new FieldTag(5, EncodingMode.DEFAULT)));
    }

    @Override
    public void encode(Object input, Object target) {
        throw EncodingErrors.unsupported(input);
    }
}
