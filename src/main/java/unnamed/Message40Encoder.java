/*
 * Encoder that SubtitleParserFactory.configure registers for Message40, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message40Encoder implements Encoder {
    public static final Message40Encoder INSTANCE = new Message40Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
