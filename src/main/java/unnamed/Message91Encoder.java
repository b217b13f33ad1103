/*
 * Encoder that SubtitleParserFactory.configure registers for Message91, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message91Encoder implements Encoder {
    public static final Message91Encoder INSTANCE = new Message91Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
