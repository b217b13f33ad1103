/*
 * Node of a lock-free doubly linked list whose next and prev links are volatile fields changed
 * through AtomicReferenceFieldUpdaters. A next link holding Sentinels.CLOSED marks the tail, which
 * getNext reports as null. Subclasses decide through isRemoved which nodes are logically deleted,
 * and remove splices such nodes out by linking their live neighbours.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ListNode {

    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next$volatile");

    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev$volatile");

    /**
     * Starts as null, which getNext also returns as null, the same as CLOSED.
     */
    private volatile Object _next$volatile = null;

    private volatile Object _prev$volatile;

    /**
     * prev starts at the given segment until clearPrev drops it.
     */
    public ListNode(ListSegment prevSegment) {
        this._prev$volatile = prevSegment;
    }

    public final void clearPrev() {
        prevUpdater.set(this, null);
    }

    public final ListNode getNext() {
        Object obj = nextUpdater.get(this);
        if (obj == Sentinels.CLOSED) {
            return null;
        }
        return (ListNode) obj;
    }

    public abstract boolean isRemoved();

    // Links the nearest live predecessor and successor to each other, retrying while they change.
    public final void remove() {
        // A node whose next is null or CLOSED is never unlinked.
        if (getNext() == null) {
            return;
        }
        outer:
        while (true) {
            AtomicReferenceFieldUpdater updater = prevUpdater;
            ListNode prev = (ListNode) updater.get(this);
            // Walks back over removed predecessors, so prev may end up null.
            while (prev != null && prev.isRemoved()) {
                prev = (ListNode) updater.get(prev);
            }
            ListNode next = getNext();
            // Walks forward over removed successors but stops at the last node, which is kept even
            // when it is removed.
            while (next.isRemoved()) {
                ListNode afterNext = next.getNext();
                if (afterNext == null) {
                    break;
                }
                next = afterNext;
            }
            while (true) {
                Object obj = updater.get(next);
                // A successor whose prev is already null keeps it null rather than gaining a link
                // back.
                ListNode newPrev = obj == null ? null : prev;
                do {
                    // After the CAS on next's prev link, prev's next is set plainly; if either
                    // neighbour was removed meanwhile, the whole search restarts from this node.
                    if (updater.compareAndSet(next, obj, newPrev)) {
                        if (prev != null) {
                            nextUpdater.set(prev, next);
                        }
                        if ((next.isRemoved() && next.getNext() != null) || (prev != null && prev.isRemoved())) {
                            continue outer;
                        }
                        return;
                    }
                } while (updater.get(next) == obj);
            }
        }
    }
}
