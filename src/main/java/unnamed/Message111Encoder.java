/*
 * Encoder that SubtitleParserFactory.configure registers for Message111, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message111Encoder implements Encoder {
    public static final Message111Encoder INSTANCE = new Message111Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
