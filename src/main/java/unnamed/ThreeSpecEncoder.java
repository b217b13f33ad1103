/*
 * Singleton Encoder whose class loading registers three Payload property encoders, tagged 1 to 3,
 * in default mode. encode never produces output: every call throws the failure built from its
 * first argument.
 */
package unnamed;

public final class ThreeSpecEncoder implements Encoder {
    public static final ThreeSpecEncoder INSTANCE = new ThreeSpecEncoder();

    static {
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.withProperty(Payload.class, new EncoderFactory(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object second, Object third) {
        throw EncodingException.failure(second);
    }
}
