/*
 * Whether a measurement control write may still go out: only while its job is the active one of
 * the same connection.
 */
package unnamed;

public final class MeasureFailure implements CommandCallback {
    public final RingBridge bridge;
    public final ActiveJob job;
    public final boolean labelled;

    public MeasureFailure(RingBridge bridge, ActiveJob job, boolean labelled) {
        this.bridge = bridge;
        this.job = job;
        this.labelled = labelled;
    }

    @Override
    public Object check() {
        return bridge.activeJob == job && job.generation == bridge.connectStartTimestamp;
    }
}
