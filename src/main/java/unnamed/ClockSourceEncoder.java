/*
 * Encoder that SubtitleParserFactory.configure registers for ClockSource; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class ClockSourceEncoder implements Encoder {
    public static final ClockSourceEncoder INSTANCE = new ClockSourceEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
