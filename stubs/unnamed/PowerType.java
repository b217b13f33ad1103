/*
 * Stand-in for the lefu scale SDK's power type of a scale (the SDK is not served by any registry).
 */
package unnamed;

public enum PowerType {
    PPDevicePowerTypeBattery,
    PPDevicePowerTypeCharge
}
