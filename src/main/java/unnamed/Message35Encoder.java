/*
 * Encoder that SubtitleParserFactory.configure registers for Message35, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message35Encoder implements Encoder {
    public static final Message35Encoder INSTANCE = new Message35Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
