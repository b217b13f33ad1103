/*
 * Encoder that SubtitleParserFactory.configure registers for Message94, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message94Encoder implements Encoder {
    public static final Message94Encoder INSTANCE = new Message94Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
