/*
 * Encoder that SubtitleParserFactory.configure registers for Message124, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message124Encoder implements Encoder {
    public static final Message124Encoder INSTANCE = new Message124Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
