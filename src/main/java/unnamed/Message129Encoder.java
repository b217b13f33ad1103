/*
 * Encoder that SubtitleParserFactory.configure registers for Message129, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message129Encoder implements Encoder {
    public static final Message129Encoder INSTANCE = new Message129Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
