/*
 * Encoder that SubtitleParserFactory.configure registers for Message46, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message46Encoder implements Encoder {
    public static final Message46Encoder INSTANCE = new Message46Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
