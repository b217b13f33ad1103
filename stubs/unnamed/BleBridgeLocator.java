/*
 * Stand-in for the lefu scale SDK's Borre controller access (the SDK is not served by any
 * registry): the one Borre controller, made on first use.
 */
package unnamed;

public abstract class BleBridgeLocator {
    private static BleBridge instance;

    public static synchronized BleBridge getInstance() {
        if (instance == null) {
            instance = new BleBridge(BorreDelegate.getInstance());
        }
        return instance;
    }
}
