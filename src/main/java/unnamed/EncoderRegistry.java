/*
 * Builds seven field descriptors, numbered 1 to 7, for Payload in the static initializer. encode never
 * returns normally.
 */
package unnamed;

/** Encoder for {@link Payload}; its field tags are set up in the static initializer. */
public final class EncoderRegistry implements EncodingMarker {

    public static final EncoderRegistry INSTANCE = new EncoderRegistry();

    static {
        // Each tag uses DEFAULT mode; the results of EncoderBuilder.register are discarded.
        final Class<Payload> payloadClass = Payload.class;
        final EncodingMode mode = EncodingMode.DEFAULT;
        EncoderBuilder.register(EncoderBuilder.of(payloadClass, new EncoderFactory(1, mode)));
        EncoderBuilder.register(EncoderBuilder.of(payloadClass, new EncoderFactory(2, mode)));
        EncoderBuilder.register(EncoderBuilder.of(payloadClass, new EncoderFactory(3, mode)));
        EncoderBuilder.register(EncoderBuilder.of(payloadClass, new EncoderFactory(4, mode)));
        EncoderBuilder.register(EncoderBuilder.of(payloadClass, new EncoderFactory(5, mode)));
        EncoderBuilder.register(EncoderBuilder.of(payloadClass, new EncoderFactory(6, mode)));
        EncoderBuilder.register(EncoderBuilder.of(payloadClass, new EncoderFactory(7, mode)));
    }

    @Override
    public void encode(final Object obj, final Object context) {
        // Throws whatever EncodingErrors.unsupported produces, for every input.
        throw EncodingErrors.unsupported(obj);
    }
}
