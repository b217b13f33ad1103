/*
 * Encoder that SubtitleParserFactory.configure registers for Message119, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message119Encoder implements Encoder {
    public static final Message119Encoder INSTANCE = new Message119Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
