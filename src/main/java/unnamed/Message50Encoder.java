/*
 * Encoder that SubtitleParserFactory.configure registers for Message50, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message50Encoder implements Encoder {
    public static final Message50Encoder INSTANCE = new Message50Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
