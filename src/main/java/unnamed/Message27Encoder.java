/*
 * Encoder that SubtitleParserFactory.configure registers for Message27, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message27Encoder implements Encoder {
    public static final Message27Encoder INSTANCE = new Message27Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
