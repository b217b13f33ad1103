/*
 * Builds seven FieldTags, numbered 1 to 7, for Payload in the static initializer. encode never
 * returns normally.
 */
package unnamed;

/** Encoder for {@link Payload}; its field tags are set up in the static initializer. */
public final class EncoderRegistry implements EncodingMarker {

    public static final EncoderRegistry INSTANCE = new EncoderRegistry();

    static {
        // Each tag uses DEFAULT mode; the results of Coder.build are discarded.
        final Class<Payload> payloadClass = Payload.class;
        final EncodingMode mode = EncodingMode.DEFAULT;
        Coder.build(Coder.add(payloadClass, new FieldTag(1, mode)));
        Coder.build(Coder.add(payloadClass, new FieldTag(2, mode)));
        Coder.build(Coder.add(payloadClass, new FieldTag(3, mode)));
        Coder.build(Coder.add(payloadClass, new FieldTag(4, mode)));
        Coder.build(Coder.add(payloadClass, new FieldTag(5, mode)));
        Coder.build(Coder.add(payloadClass, new FieldTag(6, mode)));
        Coder.build(Coder.add(payloadClass, new FieldTag(7, mode)));
    }

    @Override
    public void encode(final Object obj, final Object context) {
        // Throws whatever EncodingErrors.unsupported produces, for every input.
        throw EncodingErrors.unsupported(obj);
    }
}
