/*
 * Encoder that SubtitleParserFactory.configure registers for CollectionsCapacity; like the other encoders of that
 * configuration, it writes no fields and throws for every value.
 */
package unnamed;

public final class CollectionsCapacityEncoder implements Encoder {
    public static final CollectionsCapacityEncoder INSTANCE = new CollectionsCapacityEncoder();

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingErrors.unsupported(value);
    }
}
