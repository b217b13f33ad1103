/*
 * Encoder that SubtitleParserFactory.configure registers for Message144, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message144Encoder implements Encoder {
    public static final Message144Encoder INSTANCE = new Message144Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
