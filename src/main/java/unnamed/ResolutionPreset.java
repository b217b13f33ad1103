/*
 * The resolution presets as the camera plugin's Flutter side sends them, lowest first.
 */
package unnamed;

public enum ResolutionPreset {
    LOW,
    MEDIUM,
    HIGH,
    VERY_HIGH,
    ULTRA_HIGH,
    MAX
}
