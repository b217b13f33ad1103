/*
 * Encoder that SubtitleParserFactory.configure registers for Message159, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message159Encoder implements Encoder {
    public static final Message159Encoder INSTANCE = new Message159Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
