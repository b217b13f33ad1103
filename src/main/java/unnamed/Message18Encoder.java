/*
 * Encoder that SubtitleParserFactory.configure registers for Message18, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message18Encoder implements Encoder {
    public static final Message18Encoder INSTANCE = new Message18Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
