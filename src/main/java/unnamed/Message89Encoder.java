/*
 * Encoder that SubtitleParserFactory.configure registers for Message89, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message89Encoder implements Encoder {
    public static final Message89Encoder INSTANCE = new Message89Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
