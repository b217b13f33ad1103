/*
 * The stream features a camera session can be asked for: dynamic range, frame rate range, video
 * stabilization, image format and recording quality.
 */
package unnamed;

public enum StreamFeature {
    DYNAMIC_RANGE,
    FPS_RANGE,
    VIDEO_STABILIZATION,
    IMAGE_FORMAT,
    RECORDING_QUALITY
}
