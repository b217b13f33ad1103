/*
 * Encoder that SubtitleParserFactory.configure registers for Message126, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message126Encoder implements Encoder {
    public static final Message126Encoder INSTANCE = new Message126Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
