/*
 * Encoder that SubtitleParserFactory.configure registers for Message52, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message52Encoder implements Encoder {
    public static final Message52Encoder INSTANCE = new Message52Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
