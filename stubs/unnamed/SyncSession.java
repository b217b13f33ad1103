/*
 * Stand-in for the lefu scale SDK's start of a new Torre session under the name BleNotifyListener
 * calls it by: the ProtocolManager from PacketParser drops what it collected.
 */
package unnamed;

public final class SyncSession {
    private SyncSession() {
    }

    public static void begin() {
        PacketParser.getProtocolManager().reset();
    }
}
