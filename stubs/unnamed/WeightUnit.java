/*
 * Stand-in for the lefu scale SDK's weight unit under the name ScaleSyncDelegate reads it by: the
 * ParsedValue constants.
 */
package unnamed;

public final class WeightUnit {
    public static final ParsedValue Unit_KG = ParsedValue.Unit_KG;

    private WeightUnit() {
    }
}
