/*
 * Stand-in for the lefu scale SDK's Bluetooth state monitor (the SDK is not served by any
 * registry): the listener of the device being connected, and the state listener the client calls
 * when the adapter is switched on or off.
 */
package unnamed;

public final class BleStateMonitor {
    private static BleStateMonitor instance;

    public BleErrorListener listener;
    public final StateListener stateListener = new StateListener(0, null);

    public static synchronized BleStateMonitor getInstance() {
        if (instance == null) {
            instance = new BleStateMonitor();
        }
        return instance;
    }
}
