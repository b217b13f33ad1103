/*
 * Registers Payload under tag 1 once at class load; encode itself throws for every value it
 * receives.
 */
package unnamed;

public final class ProtoEncoder implements Encoder {
    public static final ProtoEncoder INSTANCE;

    static {
        INSTANCE = new ProtoEncoder();
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(1, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        throw EncodingErrors.unsupportedType(value);
    }
}
