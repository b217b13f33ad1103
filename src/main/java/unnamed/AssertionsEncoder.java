/*
 * Encoder that SubtitleParserFactory.configure registers for Assertions; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class AssertionsEncoder implements Encoder {
    public static final AssertionsEncoder INSTANCE = new AssertionsEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
