/*
 * Stand-in for the lefu scale SDK's provider of the shared BleController under the name
 * ConnectDeviceTask looks it up by: BleController.getInstance.
 */
package unnamed;

public final class BleControllerProvider {
    private BleControllerProvider() {
    }

    public static BleController getInstance() {
        return BleController.getInstance();
    }
}
