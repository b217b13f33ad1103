/*
 * Encoder that SubtitleParserFactory.configure registers for Message34, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message34Encoder implements Encoder {
    public static final Message34Encoder INSTANCE = new Message34Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
