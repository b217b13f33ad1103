/*
 * Encoder that SubtitleParserFactory.configure registers for MediaBufferUtils; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class MediaBufferUtilsEncoder implements Encoder {
    public static final MediaBufferUtilsEncoder INSTANCE = new MediaBufferUtilsEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
