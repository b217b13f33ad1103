/*
 * A singleton encoding marker whose class initializer builds four Payload property descriptors,
 * numbered 1 to 4 in DEFAULT mode.
 */
package unnamed;

public final class AutoEncoderFourFields implements EncodingMarker {
    public static final AutoEncoderFourFields INSTANCE = new AutoEncoderFourFields();

    static {
        EncoderBuilder.buildDescriptor(EncoderBuilder.withProperty(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.withProperty(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.withProperty(Payload.class, new EncoderFactory(3, EncodingMode.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.withProperty(Payload.class, new EncoderFactory(4, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every call fails: the value is handed to Failures.unsupported and the resulting error is
        // thrown, whatever the context.
        throw Failures.unsupported(value);
    }
}
