/*
 * Encoder that SubtitleParserFactory.configure registers for Message96, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message96Encoder implements Encoder {
    public static final Message96Encoder INSTANCE = new Message96Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
