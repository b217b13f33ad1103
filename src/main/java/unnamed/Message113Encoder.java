/*
 * Encoder that SubtitleParserFactory.configure registers for Message113, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message113Encoder implements Encoder {
    public static final Message113Encoder INSTANCE = new Message113Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
