/*
 * Encoder that SubtitleParserFactory.configure registers for Message41, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message41Encoder implements Encoder {
    public static final Message41Encoder INSTANCE = new Message41Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
