/*
 * Encoder that SubtitleParserFactory.configure registers for Message39, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message39Encoder implements Encoder {
    public static final Message39Encoder INSTANCE = new Message39Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
