/*
 * Encoder that SubtitleParserFactory.configure registers for Message151, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message151Encoder implements Encoder {
    public static final Message151Encoder INSTANCE = new Message151Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
