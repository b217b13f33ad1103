/*
 * Singleton Encoder whose class loading registers six Payload property encoders, tagged 1 to 6,
 * all in default mode. The registrations happen once, when the class is loaded. Its encode method
 * never encodes anything: every call throws the failure that EncodingException builds from the
 * first argument.
 */
package unnamed;

public final class SixSpecEncoder implements Encoder {
    public static final SixSpecEncoder INSTANCE = new SixSpecEncoder();

    static {
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(3, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(4, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(5, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(6, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object second, Object third) {
        throw EncodingException.failure(second);
    }
}
