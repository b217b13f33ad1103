/*
 * Encoder that SubtitleParserFactory.configure registers for Message28, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message28Encoder implements Encoder {
    public static final Message28Encoder INSTANCE = new Message28Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
