/*
 * Encoder that SubtitleParserFactory.configure registers for Message17, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message17Encoder implements Encoder {
    public static final Message17Encoder INSTANCE = new Message17Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
