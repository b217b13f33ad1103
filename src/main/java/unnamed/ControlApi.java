/*
 * Controls of a camera: apply an action, set the zoom ratio or level, turn the torch on or off.
 * Each answers a result that completes once the camera has done it.
 */
package unnamed;

public interface ControlApi {
    PendingResult applyAction(ControlAction action);

    PendingResult setRatio(float ratio);

    PendingResult setLevel(float level);

    PendingResult setEnabled(boolean enabled);
}
