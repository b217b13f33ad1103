/*
 * Encoder that SubtitleParserFactory.configure registers for Message59, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message59Encoder implements Encoder {
    public static final Message59Encoder INSTANCE = new Message59Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
