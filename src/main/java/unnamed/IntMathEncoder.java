/*
 * Encoder that SubtitleParserFactory.configure registers for IntMath; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class IntMathEncoder implements Encoder {
    public static final IntMathEncoder INSTANCE = new IntMathEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
