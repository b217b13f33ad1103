/*
 * Stand-in for the lefu scale SDK's unit callback (the SDK is not served by any registry): the unit
 * code a scale reports.
 */
package unnamed;

public interface UnitCallback {
    void onUnitResult(int unit);
}
