/*
 * Encoder that SubtitleParserFactory.configure registers for Message32, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message32Encoder implements Encoder {
    public static final Message32Encoder INSTANCE = new Message32Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
