/*
 * Stand-in for the lefu scale SDK's Borre controller (the SDK is not served by any registry): the
 * peripheral controller over the BorreDelegate session.
 */
package unnamed;

public final class BleBridge extends PluginBridge {
    public BleBridge(ScaleSyncDelegate delegate) {
        super(delegate);
    }
}
