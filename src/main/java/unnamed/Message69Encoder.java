/*
 * Encoder that SubtitleParserFactory.configure registers for Message69, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message69Encoder implements Encoder {
    public static final Message69Encoder INSTANCE = new Message69Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
