/*
 * Encoder that SubtitleParserFactory.configure registers for Message102, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message102Encoder implements Encoder {
    public static final Message102Encoder INSTANCE = new Message102Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
