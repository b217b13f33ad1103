/*
 * Encoder that SubtitleParserFactory.configure registers for Message161, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message161Encoder implements Encoder {
    public static final Message161Encoder INSTANCE = new Message161Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
