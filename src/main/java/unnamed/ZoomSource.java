/*
 * The zoom control of a camera.
 */
package unnamed;

public interface ZoomSource {
}
