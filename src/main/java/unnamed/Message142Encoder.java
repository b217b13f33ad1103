/*
 * Encoder that SubtitleParserFactory.configure registers for Message142, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message142Encoder implements Encoder {
    public static final Message142Encoder INSTANCE = new Message142Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
