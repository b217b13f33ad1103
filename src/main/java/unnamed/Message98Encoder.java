/*
 * Encoder that SubtitleParserFactory.configure registers for Message98, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message98Encoder implements Encoder {
    public static final Message98Encoder INSTANCE = new Message98Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
