/*
 * Encoder that SubtitleParserFactory.configure registers for Message83, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message83Encoder implements Encoder {
    public static final Message83Encoder INSTANCE = new Message83Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
