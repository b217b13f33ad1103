/*
 * Encoder that SubtitleParserFactory.configure registers for Message61, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message61Encoder implements Encoder {
    public static final Message61Encoder INSTANCE = new Message61Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
