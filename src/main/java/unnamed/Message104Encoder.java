/*
 * Encoder that SubtitleParserFactory.configure registers for Message104, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message104Encoder implements Encoder {
    public static final Message104Encoder INSTANCE = new Message104Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
