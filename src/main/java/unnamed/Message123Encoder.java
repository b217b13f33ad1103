/*
 * Encoder that SubtitleParserFactory.configure registers for Message123, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message123Encoder implements Encoder {
    public static final Message123Encoder INSTANCE = new Message123Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
