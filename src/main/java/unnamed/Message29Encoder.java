/*
 * Encoder that SubtitleParserFactory.configure registers for Message29, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message29Encoder implements Encoder {
    public static final Message29Encoder INSTANCE = new Message29Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
