/*
 * Encoder that SubtitleParserFactory.configure registers for Message81, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message81Encoder implements Encoder {
    public static final Message81Encoder INSTANCE = new Message81Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
