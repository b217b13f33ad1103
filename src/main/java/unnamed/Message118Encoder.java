/*
 * Encoder that SubtitleParserFactory.configure registers for Message118, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message118Encoder implements Encoder {
    public static final Message118Encoder INSTANCE = new Message118Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
