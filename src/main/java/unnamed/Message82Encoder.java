/*
 * Encoder that SubtitleParserFactory.configure registers for Message82, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message82Encoder implements Encoder {
    public static final Message82Encoder INSTANCE = new Message82Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
