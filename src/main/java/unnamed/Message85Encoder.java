/*
 * Encoder that SubtitleParserFactory.configure registers for Message85, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message85Encoder implements Encoder {
    public static final Message85Encoder INSTANCE = new Message85Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
