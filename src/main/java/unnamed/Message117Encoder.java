/*
 * Encoder that SubtitleParserFactory.configure registers for Message117, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message117Encoder implements Encoder {
    public static final Message117Encoder INSTANCE = new Message117Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
