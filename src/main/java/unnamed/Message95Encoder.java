/*
 * Encoder that SubtitleParserFactory.configure registers for Message95, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message95Encoder implements Encoder {
    public static final Message95Encoder INSTANCE = new Message95Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
