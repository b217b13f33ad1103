/*
 * Registers seven field descriptors on Payload when the class loads, numbered 1 through 7 and all
 * using EncodingMode.DEFAULT, and exposes one shared INSTANCE. Its encode method writes nothing:
 * every value, whatever its type, ends in EncodingException.unsupportedType.
 */
package unnamed;

public final class ProtoMetricEncoder implements Encoder {

    public static final ProtoMetricEncoder INSTANCE = new ProtoMetricEncoder();

    static {
        Encoders.build(Encoders.add(Payload.class, new EncoderFactory(1, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.add(Payload.class, new EncoderFactory(2, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.add(Payload.class, new EncoderFactory(3, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.add(Payload.class, new EncoderFactory(4, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.add(Payload.class, new EncoderFactory(5, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.add(Payload.class, new EncoderFactory(6, EncodingMode.DEFAULT)));
        Encoders.build(Encoders.add(Payload.class, new EncoderFactory(7, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingException.unsupportedType(value);
    }
}
