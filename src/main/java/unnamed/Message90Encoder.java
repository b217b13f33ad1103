/*
 * Encoder that SubtitleParserFactory.configure registers for Message90, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message90Encoder implements Encoder {
    public static final Message90Encoder INSTANCE = new Message90Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
