/*
 * Encoder that SubtitleParserFactory.configure registers for Message107, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message107Encoder implements Encoder {
    public static final Message107Encoder INSTANCE = new Message107Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
