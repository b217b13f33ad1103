/*
 * Encoder that SubtitleParserFactory.configure registers for Message33, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message33Encoder implements Encoder {
    public static final Message33Encoder INSTANCE = new Message33Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
