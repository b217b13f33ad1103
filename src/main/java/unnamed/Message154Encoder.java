/*
 * Encoder that SubtitleParserFactory.configure registers for Message154, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message154Encoder implements Encoder {
    public static final Message154Encoder INSTANCE = new Message154Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
