/*
 * Encoder that SubtitleParserFactory.configure registers for Message08, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message08Encoder implements Encoder {
    public static final Message08Encoder INSTANCE = new Message08Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
