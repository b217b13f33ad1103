/*
 * An image with the information of its capture: tags, timestamp, rotation, sensor transform and
 * flash state.
 */
package unnamed;

public interface ImageFrame {
    FrameInfo getInfo();
}
