/*
 * The configuration of the camera preview view.
 */
package unnamed;

public interface ViewConfig {
}
