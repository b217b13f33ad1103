/*
 * Encoder that SubtitleParserFactory.configure registers for Message07, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message07Encoder implements Encoder {
    public static final Message07Encoder INSTANCE = new Message07Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
