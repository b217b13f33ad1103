/*
 * A ring session as it was when a first-ready alert was captured: the connection generation and
 * the DeviceRecord then active. RingBridge.isRequestValid accepts it only while both still match.
 */
package unnamed;

public final class GattSession {
    public final long generation;
    public final DeviceRecord record;

    public GattSession(long generation, DeviceRecord record) {
        this.generation = generation;
        this.record = record;
    }
}
