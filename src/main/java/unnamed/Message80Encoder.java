/*
 * Encoder that SubtitleParserFactory.configure registers for Message80, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message80Encoder implements Encoder {
    public static final Message80Encoder INSTANCE = new Message80Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
