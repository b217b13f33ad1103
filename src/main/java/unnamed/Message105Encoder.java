/*
 * Encoder that SubtitleParserFactory.configure registers for Message105, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message105Encoder implements Encoder {
    public static final Message105Encoder INSTANCE = new Message105Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
