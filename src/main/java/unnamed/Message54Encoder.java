/*
 * Encoder that SubtitleParserFactory.configure registers for Message54, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message54Encoder implements Encoder {
    public static final Message54Encoder INSTANCE = new Message54Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
