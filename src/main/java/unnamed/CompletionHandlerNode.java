/*
 * A handler registered on an AwaitState: onCancellation runs with the cause when the job
 * completes, or as soon as it is cancelled for a handler that handlesCancel. dispose takes it off
 * the job's list.
 */
package unnamed;

public abstract class CompletionHandlerNode {
    public AwaitState job;
    public NodeList list;

    public abstract boolean handlesCancel();

    public abstract void onCancellation(Throwable cause);

    public final void dispose() {
        NodeList owner = this.list;
        if (owner != null) {
            owner.remove(this);
        }
    }
}
