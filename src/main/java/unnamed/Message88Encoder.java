/*
 * Encoder that SubtitleParserFactory.configure registers for Message88, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message88Encoder implements Encoder {
    public static final Message88Encoder INSTANCE = new Message88Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
