/*
 * Reports how many entries a holder keeps.
 */
package unnamed;

public interface FrameCallback {
    int getCapacity();
}
