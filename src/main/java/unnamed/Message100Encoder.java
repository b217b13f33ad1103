/*
 * Encoder that SubtitleParserFactory.configure registers for Message100, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message100Encoder implements Encoder {
    public static final Message100Encoder INSTANCE = new Message100Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
