/*
 * Encoder that SubtitleParserFactory.configure registers for Message109, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message109Encoder implements Encoder {
    public static final Message109Encoder INSTANCE = new Message109Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
