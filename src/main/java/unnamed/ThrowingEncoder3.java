/*
 * A singleton encoder whose encode always throws an EncodingException built from its first
 * argument. Loading the class registers two Payload property descriptors, numbered 1 and 2, in
 * default mode.
 */
package unnamed;

public final class ThrowingEncoder3 implements Encoder {
    public static final ThrowingEncoder3 INSTANCE = new ThrowingEncoder3();

    static {
        Class<Payload> cls = Payload.class;
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        Encoders.describe(Encoders.property(cls, new EncoderFactory(1, encodingMode)));
        Class<Payload> cls2 = Payload.class;
        EncodingMode encodingMode2 = EncodingMode.DEFAULT;
        Encoders.describe(Encoders.property(cls2, new EncoderFactory(2, encodingMode2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw EncodingException.of(obj);
    }
}
