/*
 * Registers field descriptors for TypedOption when the class initializes, but encoding through it
 * always fails. Every encode call throws the exception from Failures.unsupported for the given
 * value.
 */
package unnamed;

public final class FourFieldEncoder implements ValueEncoder {
    public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

    static {
        Class<TypedOption> optionClass = TypedOption.class;
        FieldDescriptors.build(FieldDescriptors.ofTypedOption(optionClass, new TypedOptionSpec(1, OptionEncoding.DEFAULT)));
        Class<TypedOption> optionClass1 = TypedOption.class;
        FieldDescriptors.build(FieldDescriptors.ofTypedOption(optionClass1, new TypedOptionSpec(2, OptionEncoding.DEFAULT)));
        Class<TypedOption> optionClass2 = TypedOption.class;
        FieldDescriptors.build(FieldDescriptors.ofTypedOption(optionClass2, new TypedOptionSpec(3, OptionEncoding.DEFAULT)));
        Class<TypedOption> optionClass3 = TypedOption.class;
        FieldDescriptors.build(FieldDescriptors.ofTypedOption(optionClass3, new TypedOptionSpec(4, OptionEncoding.DEFAULT)));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        throw Failures.unsupported(obj);
    }
}
