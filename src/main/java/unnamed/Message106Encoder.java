/*
 * Encoder that SubtitleParserFactory.configure registers for Message106, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message106Encoder implements Encoder {
    public static final Message106Encoder INSTANCE = new Message106Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
