/*
 * Encoder that SubtitleParserFactory.configure registers for Message42, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message42Encoder implements Encoder {
    public static final Message42Encoder INSTANCE = new Message42Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
