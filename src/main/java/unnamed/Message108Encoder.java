/*
 * Encoder that SubtitleParserFactory.configure registers for Message108, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message108Encoder implements Encoder {
    public static final Message108Encoder INSTANCE = new Message108Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
