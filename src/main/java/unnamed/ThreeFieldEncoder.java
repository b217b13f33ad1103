/*
 * Registers field descriptors for ProtoField when the class initializes, but encoding through it
 * always fails. Each encode call throws the exception built by Failures.unsupported for the value
 * passed in.
 */
package unnamed;

public final class ThreeFieldEncoder implements ValueEncoder {
    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

    static {
        Class<ProtoField> payloadClass = ProtoField.class;
        FieldDescriptors.build(FieldDescriptors.ofProtoField(payloadClass, new ProtoFieldSpec(1, NumberEncoding.DEFAULT)));
        Class<ProtoField> payloadClass1 = ProtoField.class;
        FieldDescriptors.build(FieldDescriptors.ofProtoField(payloadClass1, new ProtoFieldSpec(2, NumberEncoding.DEFAULT)));
        Class<ProtoField> payloadClass2 = ProtoField.class;
        FieldDescriptors.build(FieldDescriptors.ofProtoField(payloadClass2, new ProtoFieldSpec(3, NumberEncoding.DEFAULT)));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        throw Failures.unsupported(obj);
    }
}
