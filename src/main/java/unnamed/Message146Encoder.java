/*
 * Encoder that SubtitleParserFactory.configure registers for Message146, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message146Encoder implements Encoder {
    public static final Message146Encoder INSTANCE = new Message146Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
