/*
 * Stand-in for the lefu scale SDK's Wi-Fi entry (the SDK is not served by any registry): one
 * network a scale found.
 */
package unnamed;

public final class DeviceEntry {
    public String name;
}
