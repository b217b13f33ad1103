/*
 * Encoder that SubtitleParserFactory.configure registers for Message163, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message163Encoder implements Encoder {
    public static final Message163Encoder INSTANCE = new Message163Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
