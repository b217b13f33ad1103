/*
 * Encoder that SubtitleParserFactory.configure registers for Message120, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message120Encoder implements Encoder {
    public static final Message120Encoder INSTANCE = new Message120Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
