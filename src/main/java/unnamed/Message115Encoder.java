/*
 * Encoder that SubtitleParserFactory.configure registers for Message115, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message115Encoder implements Encoder {
    public static final Message115Encoder INSTANCE = new Message115Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
