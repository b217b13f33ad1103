/*
 * At class load, creates INSTANCE and then registers Payload under tags 1 to 12, all in
 * EncodingMode.DEFAULT. encode throws for every value and writes nothing to writer.
 */
package unnamed;

public final class ProtoEncoderBundle implements Encoder {
    public static final ProtoEncoderBundle INSTANCE;

    static {
        INSTANCE = new ProtoEncoderBundle();
        // Each line repeats the same call with the next tag number, so there is one registration
        // per tag, in ascending order from 1 to 12.
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(1, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(2, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(3, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(4, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(5, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(6, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(7, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(8, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(9, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(10, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(11, EncodingMode.DEFAULT)));
        EncoderBuilder.register(EncoderBuilder.of(Payload.class, new ProtoTag(12, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        // No value is encoded here; the exception built by EncodingErrors.unsupportedType is
        // thrown for any input.
        throw EncodingErrors.unsupportedType(value);
    }
}
