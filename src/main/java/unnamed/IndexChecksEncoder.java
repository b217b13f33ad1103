/*
 * Encoder that SubtitleParserFactory.configure registers for IndexChecks; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class IndexChecksEncoder implements Encoder {
    public static final IndexChecksEncoder INSTANCE = new IndexChecksEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
