/*
 * One manual measurement run on the ring: the caller's session, the ring's address, the connection
 * generation it started in, the measured type and, for a guardian run, the guardian session. The
 * mutable fields follow the run: its phase, the outcome to report when it stops, a busy reason
 * from the ring, the caller's label and result callback, and what was measured.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ActiveJob {
    private static final AtomicInteger NEXT_REQUEST_ID = new AtomicInteger();

    public final String sessionId;
    public final String deviceId;
    public final long generation;
    public final MeasurementType type;
    public final String guardianSessionId;
    /**
     * Numbers the runs, so a notification captured for one run is never taken for a later one.
     */
    public final int requestId;
    public MeasurementPhase phase;
    public String outcome;
    public String busyReason;
    public boolean busyAcknowledged;
    public String label;
    public MethodResult callback;
    /**
     * When the ring began measuring, in epoch milliseconds; samples taken before it are dropped.
     * Null until then.
     */
    public Long startedAt;
    /**
     * When the first sample of the run was taken, in epoch milliseconds; null until one arrives.
     */
    public Number lastValue;
    public boolean abnormal;

    public ActiveJob(String sessionId, String deviceId, long generation, MeasurementType type, String guardianSessionId) {
        this.sessionId = sessionId;
        this.deviceId = deviceId;
        this.generation = generation;
        this.type = type;
        this.guardianSessionId = guardianSessionId;
        this.requestId = NEXT_REQUEST_ID.incrementAndGet();
        this.phase = MeasurementPhase.STARTING;
    }

    /**
     * Asks the run to stop with the given outcome. Only a starting or measuring run moves to
     * STOPPING and keeps the outcome; a run already stopping or finished ignores the request.
     */
    public final MeasurementAction requestStop(String outcome) {
        if (this.phase != MeasurementPhase.STARTING && this.phase != MeasurementPhase.MEASURING) {
            return MeasurementAction.IGNORE;
        }
        this.outcome = outcome;
        this.phase = MeasurementPhase.STOPPING;
        return MeasurementAction.SEND_STOP;
    }
}
