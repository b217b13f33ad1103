/*
 * Serves as a field encoder whose class initializer describes a Payload with eight field tags, 1
 * to 8, each using default number encoding. The shared INSTANCE is the only object created. Its
 * encode method does no encoding and always throws for any value.
 */
package unnamed;

public final class ProtocolCodecRegistry8 implements FieldEncoder {
    /**
     * Stateless shared instance, created when the class first initializes, right before the static
     * block runs.
     */
    public static final ProtocolCodecRegistry8 INSTANCE = new ProtocolCodecRegistry8();

    // Builds descriptors for tags 1 to 8; the results are not kept.
    static {
        EncoderBuilder.register(EncoderBuilder.describe(Payload.class, new EncoderFactory(1, NumberEncoding.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.describe(Payload.class, new EncoderFactory(2, NumberEncoding.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.describe(Payload.class, new EncoderFactory(3, NumberEncoding.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.describe(Payload.class, new EncoderFactory(4, NumberEncoding.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.describe(Payload.class, new EncoderFactory(5, NumberEncoding.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.describe(Payload.class, new EncoderFactory(6, NumberEncoding.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.describe(Payload.class, new EncoderFactory(7, NumberEncoding.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.describe(Payload.class, new EncoderFactory(8, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every call throws. Whatever value is given is passed to EncodingErrors.unexpected to
        // build the exception.
        throw EncodingErrors.unexpected(value);
    }
}
