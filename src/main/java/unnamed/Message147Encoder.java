/*
 * Encoder that SubtitleParserFactory.configure registers for Message147, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message147Encoder implements Encoder {
    public static final Message147Encoder INSTANCE = new Message147Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
