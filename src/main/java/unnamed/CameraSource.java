/*
 * The camera a graph was built for.
 */
package unnamed;

public interface CameraSource {
}
