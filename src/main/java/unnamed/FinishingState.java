/*
 * The state of a job that is completing or being cancelled while its handlers (and children) are
 * still in list: isCompleting once a result was proposed, and rootCause once it is cancelled or
 * failed.
 */
package unnamed;

public final class FinishingState implements IncompleteState {
    public final NodeList list;
    public boolean isCompleting;
    public Throwable rootCause;

    public FinishingState(NodeList list, boolean isCompleting, Throwable rootCause) {
        this.list = list;
        this.isCompleting = isCompleting;
        this.rootCause = rootCause;
    }

    @Override
    public final synchronized boolean isActive() {
        return rootCause == null;
    }

    @Override
    public final NodeList getList() {
        return list;
    }
}
