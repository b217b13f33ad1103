/*
 * Loads the device quirk configuration that the service locator and camera settings read.
 */
package unnamed;

public interface ConfigLoader {
}
