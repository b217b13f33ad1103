/*
 * Singleton Encoder whose class loading registers four Payload property encoders, tagged 1 to 4,
 * in default mode. Its encode method always throws the failure built from its first argument and
 * encodes nothing.
 */
package unnamed;

public final class FourSpecEncoder implements Encoder {
    public static final FourSpecEncoder INSTANCE = new FourSpecEncoder();

    static {
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(3, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(4, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object second, Object third) {
        throw EncodingException.failure(second);
    }
}
