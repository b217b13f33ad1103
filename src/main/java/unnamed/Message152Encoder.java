/*
 * Encoder that SubtitleParserFactory.configure registers for Message152, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message152Encoder implements Encoder {
    public static final Message152Encoder INSTANCE = new Message152Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
