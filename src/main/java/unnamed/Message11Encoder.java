/*
 * Encoder that SubtitleParserFactory.configure registers for Message11, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message11Encoder implements Encoder {
    public static final Message11Encoder INSTANCE = new Message11Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
