/*
 * Builds three encoder configurations for Payload with EncoderFactory indices 1, 2 and 3 when the
 * class loads. This happens after INSTANCE is created, because static initializers run in textual
 * order.
 */
package unnamed;

public final class MessageEncoderRegistration implements EncodingMarker {
    public static final MessageEncoderRegistration INSTANCE = new MessageEncoderRegistration();

    static {
        Class originalElement = Payload.class;
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        Encoders.build(Encoders.withProperty(originalElement, new EncoderFactory(1, encodingMode)));
        Class originalElement1 = Payload.class;
        EncodingMode encodingMode1 = EncodingMode.DEFAULT;
        Encoders.build(Encoders.withProperty(originalElement1, new EncoderFactory(2, encodingMode1)));
        Class originalElement2 = Payload.class;
        EncodingMode encodingMode2 = EncodingMode.DEFAULT;
        Encoders.build(Encoders.withProperty(originalElement2, new EncoderFactory(3, encodingMode2)));
    }

    @Override  // unnamed.ValueEncoder
    public final void encode(Object messageType, Object encoder) {
        // Never encodes anything; every call throws an EncodingException built from messageType.
        throw EncodingException.of(messageType);
    }

}
