/*
 * A camera graph that a holder keeps once it is built.
 */
package unnamed;

public interface CameraGraphInstance {}
