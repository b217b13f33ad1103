/*
 * A verification step's outcome: the action, the metric it concerns (if any) and the failure
 * message (if any).
 */
package unnamed;

public final class TransitionResult {
    public final ResultAction action;
    public final MetricItem metric;
    public final String message;

    public TransitionResult(ResultAction action, MetricItem metric, String message) {
        this.action = action;
        this.metric = metric;
        this.message = message;
    }

    /**
     * Kotlin's default-argument form: mask bit 2 (metric) and bit 4 (message) stand for null.
     */
    public TransitionResult(ResultAction action, MetricItem metric, String message, int mask) {
        this(action, (mask & 2) != 0 ? null : metric, (mask & 4) != 0 ? null : message);
    }

    public TransitionResult(ResultAction action, String message) {
        this(action, null, message);
    }
}
