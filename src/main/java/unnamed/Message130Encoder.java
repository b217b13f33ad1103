/*
 * Encoder that SubtitleParserFactory.configure registers for Message130, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message130Encoder implements Encoder {
    public static final Message130Encoder INSTANCE = new Message130Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
