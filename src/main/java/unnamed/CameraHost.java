/*
 * The host that runs the app's camera graphs.
 */
package unnamed;

public interface CameraHost {}
