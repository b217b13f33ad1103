/*
 * Whether a guardian stop write may still go out: only while its command is the one being driven
 * and no later attempt has replaced this one.
 */
package unnamed;

public final class MeasureCompletion implements CommandCallback {
    public final RingBridge bridge;
    public final PendingCommand command;
    public final int attempt;
    public final int kind;

    public MeasureCompletion(RingBridge bridge, PendingCommand command, int attempt, int kind) {
        this.bridge = bridge;
        this.command = command;
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public Object check() {
        return bridge.activeMeasure == command && command.attempts == attempt;
    }
}
