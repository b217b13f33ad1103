/*
 * When the class loads, descriptors are built for Payload properties tagged 1, 2 and 3 in default
 * mode; encode never writes anything and throws for every value it is given.
 */
package unnamed;

public final class ThreeValueEncoder implements EncodingMarker {
    public static final ThreeValueEncoder INSTANCE = new ThreeValueEncoder();

    static {
        EncoderBuilder.buildDescriptor(EncoderBuilder.property(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.property(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.property(Payload.class, new EncoderFactory(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        throw EncodingErrors.unexpectedValue(value);
    }
}
