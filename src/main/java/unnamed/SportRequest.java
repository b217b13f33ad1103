/*
 * A sport control request in flight: the sport type and the phase asked for, the reply the
 * sequence waits for next, and the caller's result.
 */
package unnamed;

public final class SportRequest {
    public final int sportType;
    public final SportPhase phase;
    public SportOperation operation;
    public final MethodResult callback;

    public SportRequest(int sportType, SportPhase phase, SportOperation operation, MethodResult callback) {
        this.sportType = sportType;
        this.phase = phase;
        this.operation = operation;
        this.callback = callback;
    }
}
