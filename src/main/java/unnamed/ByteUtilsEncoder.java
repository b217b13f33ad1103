/*
 * Encoder that SubtitleParserFactory.configure registers for ByteUtils; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class ByteUtilsEncoder implements Encoder {
    public static final ByteUtilsEncoder INSTANCE = new ByteUtilsEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
