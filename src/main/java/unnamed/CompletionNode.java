/*
 * A handler installed on a job (job) that runs when the job completes, or already when it starts
 * cancelling if isInPlace says so.
 */
package unnamed;

public abstract class CompletionNode {
    public Object job;

    public final Object getJob() {
        return job;
    }

    public abstract boolean isInPlace();

    public abstract void onCancelled(Throwable cause);
}
