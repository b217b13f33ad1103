/*
 * Encoder that SubtitleParserFactory.configure registers for Message121, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message121Encoder implements Encoder {
    public static final Message121Encoder INSTANCE = new Message121Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
