/*
 * Encoder that SubtitleParserFactory.configure registers for Message84, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message84Encoder implements Encoder {
    public static final Message84Encoder INSTANCE = new Message84Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
