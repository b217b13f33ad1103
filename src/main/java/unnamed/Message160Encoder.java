/*
 * Encoder that SubtitleParserFactory.configure registers for Message160, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message160Encoder implements Encoder {
    public static final Message160Encoder INSTANCE = new Message160Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
