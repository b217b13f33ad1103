/*
 * Encoder that SubtitleParserFactory.configure registers for Message51, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message51Encoder implements Encoder {
    public static final Message51Encoder INSTANCE = new Message51Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
