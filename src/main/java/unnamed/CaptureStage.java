/*
 * Lists the four stages of a capture in declared ordinal order: STARTED, FRAME_INFO_COMPLETE,
 * STREAM_RESULTS_COMPLETE and COMPLETE.
 */
package unnamed;

public enum CaptureStage {
    STARTED,
    FRAME_INFO_COMPLETE,
    STREAM_RESULTS_COMPLETE,
    COMPLETE;
}
