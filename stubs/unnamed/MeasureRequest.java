/*
 * Stand-in for the lefu scale SDK's Ice measurement (the SDK is not served by any registry): the
 * key of the device it runs for; stop ends it by clearing the Ice session's transfer state.
 */
package unnamed;

public final class MeasureRequest {
    private static MeasureRequest instance;

    public String deviceKey;

    public static synchronized MeasureRequest getInstance() {
        if (instance == null) {
            instance = new MeasureRequest();
        }
        return instance;
    }

    public void stop() {
        BleDevice.getInstance().syncState = 0;
        deviceKey = null;
    }
}
