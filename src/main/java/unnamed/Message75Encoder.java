/*
 * Encoder that SubtitleParserFactory.configure registers for Message75, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message75Encoder implements Encoder {
    public static final Message75Encoder INSTANCE = new Message75Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
