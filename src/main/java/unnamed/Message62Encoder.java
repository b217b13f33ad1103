/*
 * Encoder that SubtitleParserFactory.configure registers for Message62, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message62Encoder implements Encoder {
    public static final Message62Encoder INSTANCE = new Message62Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
