/*
 * Encoder that SubtitleParserFactory.configure registers for Message153, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message153Encoder implements Encoder {
    public static final Message153Encoder INSTANCE = new Message153Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
