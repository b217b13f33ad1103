/*
 * Encoder that SubtitleParserFactory.configure registers for Message20, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message20Encoder implements Encoder {
    public static final Message20Encoder INSTANCE = new Message20Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
