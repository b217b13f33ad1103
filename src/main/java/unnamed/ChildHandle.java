/*
 * The link from a job to one of its children: the parent's cancellation cancels the child, and a
 * failing child cancels the parent through childCancelled.
 */
package unnamed;

public final class ChildHandle extends CompletionHandlerNode {
    public final AwaitState childJob;

    public ChildHandle(AwaitState childJob) {
        this.childJob = childJob;
    }

    @Override
    public final boolean handlesCancel() {
        return true;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        childJob.finish(cause instanceof java.util.concurrent.CancellationException ? cause : new JobCancellationException("Parent job is Cancelling", cause, job));
    }

    public final boolean childCancelled(Throwable cause) {
        return job.childCancelled(cause);
    }
}
