/*
 * Encoder that SubtitleParserFactory.configure registers for Message128, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message128Encoder implements Encoder {
    public static final Message128Encoder INSTANCE = new Message128Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
