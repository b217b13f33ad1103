/*
 * How far a camera frame has got: started, then its frame info or its stream results complete
 * (either may come first), then complete.
 */
package unnamed;

public enum FrameState {
    STARTED,
    FRAME_INFO_COMPLETE,
    STREAM_RESULTS_COMPLETE,
    COMPLETE
}
