/*
 * Stand-in for the lefu scale SDK's device type, a code that names the model line (the SDK is not served by any registry).
 */
package unnamed;

public enum DeviceType {
    PPDeviceTypeCF,
    PPDeviceTypeUnknow
}
