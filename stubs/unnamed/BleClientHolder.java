/*
 * Stand-in for the lefu scale SDK's Wi-Fi configuration holder (the SDK is not served by any
 * registry): the Ice session a configuration is sent through.
 */
package unnamed;

public final class BleClientHolder {
    public BleDevice device;
}
