/*
 * A decoded track kept as the list of its items, in decoding order.
 */
package unnamed;

public final class ListTrack implements DecodedTrack {
    public final ImmutableListBase items;

    public ListTrack(ImmutableListBase items) {
        this.items = items;
    }
}
