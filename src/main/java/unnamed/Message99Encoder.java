/*
 * Encoder that SubtitleParserFactory.configure registers for Message99, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message99Encoder implements Encoder {
    public static final Message99Encoder INSTANCE = new Message99Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
