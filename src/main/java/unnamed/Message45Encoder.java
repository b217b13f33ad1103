/*
 * Encoder that SubtitleParserFactory.configure registers for Message45, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message45Encoder implements Encoder {
    public static final Message45Encoder INSTANCE = new Message45Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
