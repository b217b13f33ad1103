/*
 * Registers five Payload field tags with EncoderBuilder when the class initializes: 1, 2, 4, 5 and
 * 6, all in DEFAULT mode. It offers a single shared INSTANCE, whose encode throws the
 * EncodingErrors.unsupported error for any input.
 */
package unnamed;

/**
 * Encoder whose field tags are set up statically; encoding itself always throws.
 */
public final class DefaultEventEncoder implements EncodingMarker {
    public static final DefaultEventEncoder INSTANCE = new DefaultEventEncoder();

    static {
        // Each register call runs once per class load; tag 3 is not among the tags set up here.
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new FieldTag(1, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new FieldTag(2, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new FieldTag(4, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new FieldTag(5, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new FieldTag(6, EncodingMode.DEFAULT)));
    }

    @Override
    public void encode(Object input, Object target) {
        throw EncodingErrors.unsupported(input);
    }
}
