/*
 * Encoder that SubtitleParserFactory.configure registers for Message74, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message74Encoder implements Encoder {
    public static final Message74Encoder INSTANCE = new Message74Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
