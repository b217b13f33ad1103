/*
 * Encoder that SubtitleParserFactory.configure registers for Message53, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message53Encoder implements Encoder {
    public static final Message53Encoder INSTANCE = new Message53Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
