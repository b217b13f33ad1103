/*
 * Its encode always throws an error built from the buffer; loading the class registers two Payload
 * encoder factories, with indices 1 and 2, both in the default mode.
 */
package unnamed;

public final class ThrowingEncoderPair implements EncodingMarker {
    public static final ThrowingEncoderPair instance = new ThrowingEncoderPair();
    public static final ThrowingEncoderPair INSTANCE = instance;

    @Override
    public final void encode(Object buf, Object s) {
        throw EncodingErrors.forValue(buf);
    }

    static {
        EncoderBuilder.register(EncoderBuilder.withProperty(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.withProperty(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
    }
}
