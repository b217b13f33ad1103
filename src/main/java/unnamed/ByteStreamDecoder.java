/*
 * Decodes bytes into items passed to an ItemConsumer; decodeBytes runs decodeInto with
 * FocusState.DEFAULT and returns the built list of collected items as a ListTrack.
 */
package unnamed;

public interface ByteStreamDecoder {
    int getCapacity();

    default DecodedTrack decodeBytes(byte[] bytes, int offset, int length) {
        ListBuilder n = ImmutableListBase.builder();
        this.decodeInto(bytes, offset, length, FocusState.DEFAULT, new MultiCallback(14, n));
        return new ListTrack(n.build());
    }

    void decodeInto(byte[] bytes, int offset, int length, FocusState options, ItemConsumer output);

    default void reset() {
    }
}
