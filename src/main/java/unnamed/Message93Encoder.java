/*
 * Encoder that SubtitleParserFactory.configure registers for Message93, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message93Encoder implements Encoder {
    public static final Message93Encoder INSTANCE = new Message93Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
