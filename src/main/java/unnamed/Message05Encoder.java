/*
 * Encoder that SubtitleParserFactory.configure registers for Message05, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message05Encoder implements Encoder {
    public static final Message05Encoder INSTANCE = new Message05Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
