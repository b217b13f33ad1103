/*
 * Encoder that SubtitleParserFactory.configure registers for Message06, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message06Encoder implements Encoder {
    public static final Message06Encoder INSTANCE = new Message06Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
