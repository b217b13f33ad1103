/*
 * Encoder that SubtitleParserFactory.configure registers for Message139, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message139Encoder implements Encoder {
    public static final Message139Encoder INSTANCE = new Message139Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
