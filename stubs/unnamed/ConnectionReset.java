/*
 * Stand-in for the lefu scale SDK's reset of the shared protocol state under the name NotifyHandler
 * calls it by: the ProtocolManager from PacketParser drops what it collected.
 */
package unnamed;

public final class ConnectionReset {
    private ConnectionReset() {
    }

    public static void reset() {
        PacketParser.getProtocolManager().reset();
    }
}
