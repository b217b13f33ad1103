/*
 * Encoder that SubtitleParserFactory.configure registers for Message132, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message132Encoder implements Encoder {
    public static final Message132Encoder INSTANCE = new Message132Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
