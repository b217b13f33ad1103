/*
 * Stand-in for the lefu scale SDK's peripheral family, which picks the controller a command goes to (the SDK is not served by any registry).
 */
package unnamed;

public enum PeripheralType {
    PeripheralApple,
    PeripheralCoconut,
    PeripheralDurian,
    PeripheralEgg,
    PeripheralFish,
    PeripheralIce,
    PeripheralTorre,
    PeripheralBorre,
    PeripheralDorre,
    PeripheralForre
}
