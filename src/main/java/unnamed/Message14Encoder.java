/*
 * Encoder that SubtitleParserFactory.configure registers for Message14, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message14Encoder implements Encoder {
    public static final Message14Encoder INSTANCE = new Message14Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
