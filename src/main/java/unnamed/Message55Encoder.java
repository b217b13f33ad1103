/*
 * Encoder that SubtitleParserFactory.configure registers for Message55, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message55Encoder implements Encoder {
    public static final Message55Encoder INSTANCE = new Message55Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
