/*
 * Encoder that SubtitleParserFactory.configure registers for Message138, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message138Encoder implements Encoder {
    public static final Message138Encoder INSTANCE = new Message138Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
