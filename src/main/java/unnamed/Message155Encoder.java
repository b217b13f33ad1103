/*
 * Encoder that SubtitleParserFactory.configure registers for Message155, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message155Encoder implements Encoder {
    public static final Message155Encoder INSTANCE = new Message155Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
