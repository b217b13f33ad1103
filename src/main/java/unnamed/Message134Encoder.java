/*
 * Encoder that SubtitleParserFactory.configure registers for Message134, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message134Encoder implements Encoder {
    public static final Message134Encoder INSTANCE = new Message134Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
