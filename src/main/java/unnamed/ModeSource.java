/*
 * Turns a suggested mode into the mode to use.
 */
package unnamed;

public interface ModeSource {
    int resolveMode(int suggestedMode);
}
