/*
 * The key of one of a track's sample buffers, as a map key: two SampleKeys with the same value are equal.
 */
package unnamed;

public final class SampleKey {
    public final int value;

    public SampleKey(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SampleKey && (((SampleKey) obj).value == this.value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
