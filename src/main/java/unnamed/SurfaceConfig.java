/*
 * The surfaces a camera session is configured with.
 */
package unnamed;

public interface SurfaceConfig {
}
