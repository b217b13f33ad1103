/*
 * Encoder that SubtitleParserFactory.configure registers for HexUtil2; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class HexUtil2Encoder implements Encoder {
    public static final HexUtil2Encoder INSTANCE = new HexUtil2Encoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
