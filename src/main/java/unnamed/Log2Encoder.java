/*
 * Encoder that SubtitleParserFactory.configure registers for Log2; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class Log2Encoder implements Encoder {
    public static final Log2Encoder INSTANCE = new Log2Encoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
