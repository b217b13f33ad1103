/*
 * Encoder that SubtitleParserFactory.configure registers for Message73, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message73Encoder implements Encoder {
    public static final Message73Encoder INSTANCE = new Message73Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
