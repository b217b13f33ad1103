/*
 * Extends the base handler so that building one with a connection state also prepares that state's
 * session; binding does nothing and received packets go to the base class.
 */
package unnamed;

public class ConfigHandler extends BaseConfigHandler {

    public ConfigHandler() {
    }

    public ConfigHandler(ConnectionState connectionState) {
        super(connectionState);
        connectionState.session.prepare();
    }

    @Override
    public void onBind(ConnectionState connectionState) {
    }

    @Override
    public void onPacketReceived(int code, PacketData packetData) {
        super.onPacketReceived(code, packetData);
    }
}
