/*
 * Encoder that SubtitleParserFactory.configure registers for Message136, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message136Encoder implements Encoder {
    public static final Message136Encoder INSTANCE = new Message136Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
