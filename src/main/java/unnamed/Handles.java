/*
 * Registers completion handlers on jobs.
 */
package unnamed;

public abstract class Handles {
    // Runs handler when job completes, or at once when it already has if invokeImmediately.
    public static CompletionHandlerNode invokeOnCompletion(AwaitState job, boolean invokeImmediately, CompletionHandlerNode handler) {
        return job.invokeOnCompletion(invokeImmediately, handler);
    }
}
