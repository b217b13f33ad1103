/*
 * Encoder that SubtitleParserFactory.configure registers for Message79, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message79Encoder implements Encoder {
    public static final Message79Encoder INSTANCE = new Message79Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
