/*
 * The cancellation of a job, naming the job it cancelled.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Carries the cancelled job and an optional cause, and adds the job to toString after the usual
 * exception text.
 */
public final class JobCancellationException extends CancellationException {
    public final transient Job job;

    public JobCancellationException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        // With a null cause initCause is never called, so a cause can still be set later.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + job;
    }
}
