/*
 * Shared encoder whose encode always throws EncodingErrors.unsupported for the value. When the
 * class loads, its static block registers one Payload property, using factory 1 in DEFAULT mode.
 */
package unnamed;

public final class ThrowingEncoder4 implements EncodingMarker {
    public static final ThrowingEncoder4 instance = new ThrowingEncoder4();
    public static final ThrowingEncoder4 INSTANCE = instance;

    @Override
    public void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }

    static {
        Class payloadType = Payload.class;
        EncodingMode mode = EncodingMode.DEFAULT;
        EncoderBuilder.register(EncoderBuilder.withProperty(payloadType, new EncoderFactory(1, mode)));
    }
}
