/*
 * Runs once a measurement control write has gone out: a busy answer the ring gave before it counts
 * as acknowledged, so the job takes the ring's packets again.
 */
package unnamed;

import kotlin.Unit;

public final class MeasureRetry implements CommandCallback {
    public final ActiveJob job;
    public final boolean labelled;

    public MeasureRetry(ActiveJob job, boolean labelled) {
        this.job = job;
        this.labelled = labelled;
    }

    @Override
    public Object check() {
        if (job.busyReason != null) {
            job.busyAcknowledged = true;
        }
        return Unit.INSTANCE;
    }
}
