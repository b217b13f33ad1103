/*
 * A node of a concurrent linked list of segments, numbered by id from the list's head.
 */
package unnamed;

public abstract class ListSegment extends ListNode {
    public final long id;

    public ListSegment(long id, ListSegment prev) {
        super(prev);
        this.id = id;
    }
}
