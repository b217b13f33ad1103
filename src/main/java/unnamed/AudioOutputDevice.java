/*
 * Pairs an audio engine with an output configuration and starts in the stopped state at -160 dB.
 * The device info is taken once from the initial config and stays fixed if outputConfig is later
 * replaced.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioOutputDevice {
   public final AudioEngine audioSink;
   public double volumeDb;
   public AudioConfig outputConfig;
   public final AudioDeviceInfo audioDeviceInfo;
   public DeviceState state;

   public AudioOutputDevice(AudioEngine audioSink, AudioConfig outputConfig) {
      super();
      this.audioSink = audioSink;
      this.outputConfig = outputConfig;
      this.audioDeviceInfo = outputConfig.deviceInfo;
      this.state = DeviceState.STOP;
      this.volumeDb = -160.0;
   }
}
