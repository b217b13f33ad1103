/*
 * Encoder that SubtitleParserFactory.configure registers for Message101, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message101Encoder implements Encoder {
    public static final Message101Encoder INSTANCE = new Message101Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
