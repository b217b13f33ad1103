/*
 * Encoder that SubtitleParserFactory.configure registers for Message16, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message16Encoder implements Encoder {
    public static final Message16Encoder INSTANCE = new Message16Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
