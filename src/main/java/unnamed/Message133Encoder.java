/*
 * Encoder that SubtitleParserFactory.configure registers for Message133, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message133Encoder implements Encoder {
    public static final Message133Encoder INSTANCE = new Message133Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
