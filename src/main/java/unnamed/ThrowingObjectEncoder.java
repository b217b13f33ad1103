/*
 * Singleton encoder that rejects every value by throwing the exception from
 * EncodingErrors.unsupportedType; its static block builds a tag-1 field description for
 * TypedOption and discards it.
 */
package unnamed;

public final class ThrowingObjectEncoder implements EncodingMarker {
    public static final ThrowingObjectEncoder INSTANCE = new ThrowingObjectEncoder();

    static {
        EncoderBuilder.build(EncoderBuilder.addField(TypedOption.class, new TaggedStrategy(1, EncodingStrategy.DEFAULT)));
    }

    @Override // unnamed.EncodingMarker
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupportedType(value);
    }
}
