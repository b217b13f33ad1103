/*
 * Encoder that SubtitleParserFactory.configure registers for Message162, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message162Encoder implements Encoder {
    public static final Message162Encoder INSTANCE = new Message162Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
