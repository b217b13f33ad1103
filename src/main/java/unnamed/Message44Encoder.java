/*
 * Encoder that SubtitleParserFactory.configure registers for Message44, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message44Encoder implements Encoder {
    public static final Message44Encoder INSTANCE = new Message44Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
