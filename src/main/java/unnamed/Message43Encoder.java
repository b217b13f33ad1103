/*
 * Encoder that SubtitleParserFactory.configure registers for Message43, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message43Encoder implements Encoder {
    public static final Message43Encoder INSTANCE = new Message43Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
