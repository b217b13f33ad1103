/*
 * Encoder that SubtitleParserFactory.configure registers for Message24, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message24Encoder implements Encoder {
    public static final Message24Encoder INSTANCE = new Message24Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
