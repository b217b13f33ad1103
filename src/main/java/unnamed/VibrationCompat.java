/*
 * The vibration effects the haptic cues play: a waveform of alternating off and on times in
 * milliseconds, played once.
 */
package unnamed;

import android.os.VibrationEffect;

public final class VibrationCompat {
    public static VibrationEffect waveform(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, -1);
    }
}
