/*
 * The completion handlers of a running job, and the job's state while it runs: active, or not
 * started yet. addLast adds a node unless the list was closed for the permission bits given (1 for
 * completion handlers, 2 for children, 4 for cancellation handlers); adding a ListClosed node
 * closes the list for its bits instead.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NodeList implements IncompleteState {
    public final CopyOnWriteArrayList<CompletionHandlerNode> nodes = new CopyOnWriteArrayList<>();
    public volatile boolean active;
    private int closedBits;

    public NodeList(boolean active) {
        this.active = active;
    }

    public final synchronized boolean addLast(Object node, int permissionBits) {
        if (node instanceof ListClosed) {
            closedBits |= ((ListClosed) node).permissionBits;
            return true;
        }
        if ((closedBits & permissionBits) != 0) {
            return false;
        }
        CompletionHandlerNode handler = (CompletionHandlerNode) node;
        handler.list = this;
        nodes.add(handler);
        return true;
    }

    public final void remove(CompletionHandlerNode node) {
        nodes.remove(node);
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final NodeList getList() {
        return this;
    }
}
