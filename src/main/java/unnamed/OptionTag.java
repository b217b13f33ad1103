/*
 * The priority an option value carries when configurations are merged, strongest first.
 */
package unnamed;

public enum OptionTag {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
