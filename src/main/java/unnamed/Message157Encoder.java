/*
 * Encoder that SubtitleParserFactory.configure registers for Message157, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message157Encoder implements Encoder {
    public static final Message157Encoder INSTANCE = new Message157Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
