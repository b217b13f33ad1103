/*
 * Holds shared defaults: the setting from ListProvider.of(0) and an optional requirement.
 */
package unnamed;

public abstract class Defaults {
    public static final Counter defaultSetting = ListProvider.of(0);
    public static final Requirement defaultRequirement = Requirement.OPTIONAL;
}
