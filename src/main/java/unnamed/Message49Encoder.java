/*
 * Encoder that SubtitleParserFactory.configure registers for Message49, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message49Encoder implements Encoder {
    public static final Message49Encoder INSTANCE = new Message49Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
