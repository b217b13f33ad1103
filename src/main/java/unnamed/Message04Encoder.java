/*
 * Encoder that SubtitleParserFactory.configure registers for Message04, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message04Encoder implements Encoder {
    public static final Message04Encoder INSTANCE = new Message04Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
