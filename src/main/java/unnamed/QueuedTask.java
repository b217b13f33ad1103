/*
 * A task queued on a scheduler: when it was submitted, and whether it may block its thread.
 */
package unnamed;

public abstract class QueuedTask implements Runnable {
    public final long submittedAt;
    public final boolean blocking;

    public QueuedTask(long submittedAt, boolean blocking) {
        this.submittedAt = submittedAt;
        this.blocking = blocking;
    }
}
