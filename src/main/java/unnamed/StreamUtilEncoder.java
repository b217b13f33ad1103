/*
 * Encoder that SubtitleParserFactory.configure registers for StreamUtil; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class StreamUtilEncoder implements Encoder {
    public static final StreamUtilEncoder INSTANCE = new StreamUtilEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
