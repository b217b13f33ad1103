/*
 * A scheduled entry for the given time. Running it runs the wrapped task, and its text is the
 * inherited text followed by the task's.
 */
package unnamed;

public final class DelayedTask extends ScheduledEntry {
    public final RunnableTask task;

    public DelayedTask(long time, RunnableTask runnableTask) {
        super(time);
        this.task = runnableTask;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }
}
