/*
 * The camera settings that exposure compensation is applied through.
 */
package unnamed;

public interface SettingsProvider {}
