/*
 * Stand-in for the lefu scale SDK's Dorre controller access (the SDK is not served by any
 * registry): the one Dorre controller over the DorreDelegate session, made on first use.
 */
package unnamed;

public abstract class WifiBridgeLocator {
    private static PluginBridge instance;

    public static synchronized PluginBridge getInstance() {
        if (instance == null) {
            instance = new PluginBridge(DorreDelegate.getInstance());
        }
        return instance;
    }
}
