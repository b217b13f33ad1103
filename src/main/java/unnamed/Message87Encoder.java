/*
 * Encoder that SubtitleParserFactory.configure registers for Message87, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message87Encoder implements Encoder {
    public static final Message87Encoder INSTANCE = new Message87Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
