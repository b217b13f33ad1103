/*
 * Encoder that SubtitleParserFactory.configure registers for Message110, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message110Encoder implements Encoder {
    public static final Message110Encoder INSTANCE = new Message110Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
