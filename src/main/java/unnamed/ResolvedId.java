/*
 * The id of a stream in a camera graph; two ids with the same value are the same id.
 */
package unnamed;

public final class ResolvedId {
    public final int value;

    public ResolvedId(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ResolvedId && ((ResolvedId) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
