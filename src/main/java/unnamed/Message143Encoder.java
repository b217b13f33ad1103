/*
 * Encoder that SubtitleParserFactory.configure registers for Message143, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message143Encoder implements Encoder {
    public static final Message143Encoder INSTANCE = new Message143Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
