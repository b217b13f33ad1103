/*
 * Stand-in for the lefu scale SDK's OTA session (the SDK is not served by any registry): the OTA
 * client and the address of the device it serves.
 */
package unnamed;

public final class Session {
    public Object client = BleClient.INSTANCE;
    public String deviceId;
}
