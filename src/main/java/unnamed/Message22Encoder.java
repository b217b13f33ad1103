/*
 * Encoder that SubtitleParserFactory.configure registers for Message22, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message22Encoder implements Encoder {
    public static final Message22Encoder INSTANCE = new Message22Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
