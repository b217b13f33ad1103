/*
 * Declares an encoder that cannot encode anything: encode always throws the error from
 * EncodingErrors.notEncodable for the given object. Loading the class builds three property
 * descriptors for Payload, tagged 1, 2 and 3, all with the default encoding mode.
 */
package unnamed;

public final class ProtoEncoderRegistry2 implements EncodingMarker {

    public static final ProtoEncoderRegistry2 INSTANCE = new ProtoEncoderRegistry2();

    static {
        FieldDescriptors.build(FieldDescriptors.withProperty(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.withProperty(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.withProperty(Payload.class, new EncoderFactory(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object collector) {
        throw EncodingErrors.notEncodable(obj);
    }
}
