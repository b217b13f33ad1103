/*
 * The id of a track, as a map key: two TrackIds with the same value are equal.
 */
package unnamed;

public final class TrackId {
    public final int value;

    public TrackId(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TrackId && (((TrackId) obj).value == this.value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
