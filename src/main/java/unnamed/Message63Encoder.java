/*
 * Encoder that SubtitleParserFactory.configure registers for Message63, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message63Encoder implements Encoder {
    public static final Message63Encoder INSTANCE = new Message63Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
