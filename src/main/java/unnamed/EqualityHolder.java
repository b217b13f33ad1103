/*
 * Value type whose equality and hash both come from its ValueMap, so equal holders always hash
 * alike.
 */
package unnamed;

public final class EqualityHolder extends ValueBase {
    public final ValueMap values = new ValueMap();

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof EqualityHolder) && ((EqualityHolder) obj).values.equals(this.values));
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }
}
