/*
 * Singleton encoder whose encode never returns normally: every call throws the error that
 * SharedHelpers.encodingError builds for the given value.
 */
package unnamed;

public final class ProtoEncoderRegistry implements EncodingMarker {
    /**
     * Created before the static block below runs, because static initializers execute in textual
     * order.
     */
    public static final ProtoEncoderRegistry INSTANCE = new ProtoEncoderRegistry();

    // Field descriptors for protobuf tags 1 to 3; the built descriptors are not kept.
    static {
        DescriptorSupport.build(DescriptorSupport.withAnnotation(ProtoField.class,
                new ProtoFieldImpl(1, ProtoIntEncoding.DEFAULT)));
        DescriptorSupport.build(DescriptorSupport.withAnnotation(ProtoField.class,
                new ProtoFieldImpl(2, ProtoIntEncoding.DEFAULT)));
        DescriptorSupport.build(DescriptorSupport.withAnnotation(ProtoField.class,
                new ProtoFieldImpl(3, ProtoIntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw SharedHelpers.encodingError(value);
    }
}
