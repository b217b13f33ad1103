/*
 * Encoder that SubtitleParserFactory.configure registers for Message92, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message92Encoder implements Encoder {
    public static final Message92Encoder INSTANCE = new Message92Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
