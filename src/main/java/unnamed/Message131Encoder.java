/*
 * Encoder that SubtitleParserFactory.configure registers for Message131, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message131Encoder implements Encoder {
    public static final Message131Encoder INSTANCE = new Message131Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
