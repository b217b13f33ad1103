/*
 * Encoder that SubtitleParserFactory.configure registers for Message65, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message65Encoder implements Encoder {
    public static final Message65Encoder INSTANCE = new Message65Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
