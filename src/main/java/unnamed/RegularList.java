/*
 * Holds the empty read-only list that format builders start their list fields with.
 */
package unnamed;

public final class RegularList {
    public static final ImmutableListBase DEFAULT = ImmutableListBase.SHARED;

    private RegularList() {
    }
}
