/*
 * The camera plugin's resolution presets, lowest first.
 */
package unnamed;

public enum QualityLevel {
    low,
    medium,
    high,
    veryHigh,
    ultraHigh,
    max
}
