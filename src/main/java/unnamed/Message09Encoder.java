/*
 * Encoder that SubtitleParserFactory.configure registers for Message09, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message09Encoder implements Encoder {
    public static final Message09Encoder INSTANCE = new Message09Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
