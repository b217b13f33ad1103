/*
 * Encoder that SubtitleParserFactory.configure registers for Message26, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message26Encoder implements Encoder {
    public static final Message26Encoder INSTANCE = new Message26Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
