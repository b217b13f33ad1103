/*
 * Encoder that SubtitleParserFactory.configure registers for Message122, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message122Encoder implements Encoder {
    public static final Message122Encoder INSTANCE = new Message122Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
