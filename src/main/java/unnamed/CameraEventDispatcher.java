/*
 * Sends the camera's events to the Dart side through its event channel.
 */
package unnamed;

public final class CameraEventDispatcher {
    public final CameraEventChannel eventChannel;

    public CameraEventDispatcher(CameraEventChannel eventChannel) {
        this.eventChannel = eventChannel;
    }
}
