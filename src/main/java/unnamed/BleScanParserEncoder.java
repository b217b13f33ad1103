/*
 * Encoder that SubtitleParserFactory.configure registers for BleScanParser; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class BleScanParserEncoder implements Encoder {
    public static final BleScanParserEncoder INSTANCE = new BleScanParserEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
