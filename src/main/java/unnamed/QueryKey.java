/*
 * The account scope of phone step queries: the owner revision and whether it is the guest.
 */
package unnamed;

public final class QueryKey {
    public final long ownerRevision;
    public final boolean guestScope;

    public QueryKey(long ownerRevision, boolean guestScope) {
        this.ownerRevision = ownerRevision;
        this.guestScope = guestScope;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueryKey)) {
            return false;
        }
        QueryKey key = (QueryKey) other;
        return ownerRevision == key.ownerRevision && guestScope == key.guestScope;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(ownerRevision) * 31 + (guestScope ? 1 : 0);
    }
}
