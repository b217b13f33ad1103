/*
 * Singleton Encoder whose class loading registers five Payload property encoders, tagged 1 to 5,
 * all in default mode. It never encodes anything itself: every encode call throws the failure that
 * EncodingException builds from the first argument, and the third argument is ignored.
 */
package unnamed;

public final class FiveSpecEncoder implements Encoder {
    public static final FiveSpecEncoder INSTANCE = new FiveSpecEncoder();

    static {
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(3, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(4, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(5, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object second, Object third) {
        throw EncodingException.failure(second);
    }
}
