/*
 * The source of a camera's state.
 */
package unnamed;

public interface CameraStateSource {
}
