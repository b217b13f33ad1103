/*
 * Its encode always throws an error built from the buffer; loading the class registers one Payload
 * encoder factory.
 */
package unnamed;

public final class ThrowingEncoder implements EncodingMarker {
    public static final ThrowingEncoder instance = new ThrowingEncoder();
    public static final ThrowingEncoder INSTANCE = instance;

    @Override
    public final void encode(Object buf, Object s) {
        throw EncodingErrors.forValue(buf);
    }

    static {
        EncoderBuilder.register(EncoderBuilder.withProperty(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
    }
}
