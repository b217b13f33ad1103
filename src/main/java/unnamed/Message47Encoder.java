/*
 * Encoder that SubtitleParserFactory.configure registers for Message47, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message47Encoder implements Encoder {
    public static final Message47Encoder INSTANCE = new Message47Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
