/*
 * Playback state of an AudioOutputDevice; a new device starts stopped.
 */
package unnamed;

public enum DeviceState {
    STOP
}
