/*
 * An audio device that playback can be routed to; AudioDeviceHolder wraps the platform's
 * AudioDeviceInfo as one.
 */
package unnamed;

public interface AudioDevice {
}
