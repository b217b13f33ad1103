/*
 * Stand-in for the lefu scale SDK's Forre controller (the SDK is not served by any registry): the
 * peripheral controller over the BleController session.
 */
package unnamed;

public final class ForreBridge extends PluginBridge {
    public static ForreBridge instance;

    public ForreBridge(ScaleSyncDelegate delegate) {
        super(delegate);
    }
}
