/*
 * A shared encoder whose encode always throws the not-encodable error for its input. Class setup
 * passes three EncoderFactory entries, numbered 1 to 3 with default mode, through EncoderBuilder
 * for Payload.
 */
package unnamed;

public final class ThrowingEncoder2 implements EncodingMarker {
    public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();



    static {
        EncoderFactory default1 = new EncoderFactory(1, EncodingMode.DEFAULT);
        EncoderBuilder.describe(EncoderBuilder.annotate(Payload.class, default1));
        EncoderFactory default2 = new EncoderFactory(2, EncodingMode.DEFAULT);
        EncoderBuilder.describe(EncoderBuilder.annotate(Payload.class, default2));
        EncoderFactory default3 = new EncoderFactory(3, EncodingMode.DEFAULT);
        EncoderBuilder.describe(EncoderBuilder.annotate(Payload.class, default3));
    }

    @Override
    public final void encode(Object input, Object value) {
        throw EncodingErrors.notEncodable(input);
    }
}
