/*
 * Encoder that SubtitleParserFactory.configure registers for Message116, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message116Encoder implements Encoder {
    public static final Message116Encoder INSTANCE = new Message116Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
