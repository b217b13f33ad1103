/*
 * When the class loads, descriptors are built for Payload properties tagged 1 through 4 in default
 * mode. encode never writes anything and throws for any value, and the only instance created here
 * is the shared INSTANCE.
 */
package unnamed;

public final class FourValueEncoder implements EncodingMarker {
    public static final FourValueEncoder INSTANCE = new FourValueEncoder();

    static {
        EncoderBuilder.buildDescriptor(EncoderBuilder.property(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.property(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.property(Payload.class, new EncoderFactory(3, EncodingMode.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.property(Payload.class, new EncoderFactory(4, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        throw EncodingErrors.unexpectedValue(value);
    }
}
