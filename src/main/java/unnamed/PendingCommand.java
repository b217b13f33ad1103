/*
 * The guardian stop command being driven: the device it was sent for, the connection generation,
 * and the guardian record whose metric it stops. attempts counts the sends, sent is cleared before
 * each one, and confirmed is set once the ring has accepted the write, after which the bare key
 * 1545 acknowledgement completes it.
 */
package unnamed;

public final class PendingCommand {
    public final String deviceId;
    public final long generation;
    public final GuardianMeasurement state;
    public int attempts;
    public boolean sent;
    public boolean confirmed;
    public boolean active = true;

    public PendingCommand(String deviceId, long generation, GuardianMeasurement state) {
        this.deviceId = deviceId;
        this.generation = generation;
        this.state = state;
    }
}
