/*
 * Encoder that SubtitleParserFactory.configure registers for Message71, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message71Encoder implements Encoder {
    public static final Message71Encoder INSTANCE = new Message71Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
