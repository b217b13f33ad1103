/*
 * A singleton encoding marker whose class initializer builds three Payload property descriptors,
 * numbered 1 to 3 in DEFAULT mode. Its encode method never encodes and always throws the error
 * from Failures.unsupported.
 */
package unnamed;

public final class AutoEncoderThreeFields implements EncodingMarker {
    public static final AutoEncoderThreeFields INSTANCE = new AutoEncoderThreeFields();

    static {
        EncoderBuilder.buildDescriptor(EncoderBuilder.withProperty(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.withProperty(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.withProperty(Payload.class, new EncoderFactory(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Failures.unsupported(value);
    }
}
