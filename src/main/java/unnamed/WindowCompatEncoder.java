/*
 * Encoder that SubtitleParserFactory.configure registers for WindowCompat; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class WindowCompatEncoder implements Encoder {
    public static final WindowCompatEncoder INSTANCE = new WindowCompatEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
