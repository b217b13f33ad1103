/*
 * Encoder that SubtitleParserFactory.configure registers for VitalsParser; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class VitalsParserEncoder implements Encoder {
    public static final VitalsParserEncoder INSTANCE = new VitalsParserEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
