/*
 * Encoder that SubtitleParserFactory.configure registers for Message48, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message48Encoder implements Encoder {
    public static final Message48Encoder INSTANCE = new Message48Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
