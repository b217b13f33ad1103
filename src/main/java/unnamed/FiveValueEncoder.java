/*
 * Loading the class builds five strategy property descriptors for TypedOption, tagged 1 through 5
 * with the default strategy. encode accepts any value and builder but never writes; it always
 * throws the error that EncodingErrors.unexpectedValue returns for that value.
 */
package unnamed;

public final class FiveValueEncoder implements EncodingMarker {
    public static final FiveValueEncoder INSTANCE = new FiveValueEncoder();

    static {
        EncoderBuilder.buildDescriptor(EncoderBuilder.strategyProperty(TypedOption.class, new TaggedStrategy(1, EncodingStrategy.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.strategyProperty(TypedOption.class, new TaggedStrategy(2, EncodingStrategy.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.strategyProperty(TypedOption.class, new TaggedStrategy(3, EncodingStrategy.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.strategyProperty(TypedOption.class, new TaggedStrategy(4, EncodingStrategy.DEFAULT)));
        EncoderBuilder.buildDescriptor(EncoderBuilder.strategyProperty(TypedOption.class, new TaggedStrategy(5, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object builder) {
        throw EncodingErrors.unexpectedValue(value);
    }
}
