/*
 * QueuedTask that runs a wrapped Runnable, passing its submission time and blocking flag to the
 * superclass.
 */
package unnamed;

public final class RunnableTask extends QueuedTask {

    public final Runnable task;

    public RunnableTask(Runnable runnable, long j, boolean z) {
        super(j, z);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.task;
        // Produces text of the form Task[SimpleName@hash, submittedAt, Blocking] using
        // DebugStrings.hexHash, which is useful when inspecting queues.
        sb.append(runnable.getClass().getSimpleName()).append('@').append(DebugStrings.hexHash(runnable)).append(", ");
        sb.append(this.submittedAt).append(", ");
        sb.append(this.blocking ? "Blocking" : "Non-blocking").append(']');
        return sb.toString();
    }
}
