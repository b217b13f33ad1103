/*
 * The metadata of an image taken through Camera2: the capture result's 3A state. It describes no
 * media load, so those fields stay unset.
 */
package unnamed;

public final class Camera2Metadata extends FrameMetadata {
    public final AfState state;

    public Camera2Metadata(AfState state) {
        super(0, 0, null, 0, null, 0L, 0L);
        this.state = state;
    }
}
