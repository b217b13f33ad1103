/*
 * Reads the recording settings of a start or startStream call. Missing arguments take the
 * defaults of the Flutter side: AAC-LC at 128 kbit/s, 44.1 kHz, two channels, Bluetooth managed,
 * and pausing on a focus loss.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

import java.util.Map;

/**
 * Turns the loosely typed arguments of a call into an AudioConfig, filling each missing or wrongly
 * typed value with a fixed default.
 */
public final class AudioConfigParser {
    private AudioConfigParser() {
    }

    /**
     * The device argument is a map whose "id" is matched against the current input devices; when
     * no device has that id, the config carries null and the recorder keeps its default input.
     */
    public static AudioConfig parse(MultiPurposeHolder call, Context context) {
        // When the lookup gives null, the codec falls back to AacLc.
        AudioCodec codec = CodecLookup.find((String) call.getParameter("encoder"));
        Map device = (Map) call.getParameter("device");
        Map android = (Map) call.getParameter("androidConfig");
        // Of the Android options, useLegacy and speakerphone need an explicit true, while
        // manageBluetooth stays on unless it is explicitly false; without androidConfig these give
        // false, true, false and mode 0.
        return new AudioConfig(
                (String) call.getParameter("path"),
                codec == null ? AudioCodec.AacLc : codec,
                intArg(call.getParameter("bitRate"), 128000),
                intArg(call.getParameter("sampleRate"), 44100),
                intArg(call.getParameter("numChannels"), 2),
                device == null ? null : findDevice(context, String.valueOf(device.get("id"))),
                Boolean.TRUE.equals(call.getParameter("autoGain")),
                Boolean.TRUE.equals(call.getParameter("echoCancel")),
                Boolean.TRUE.equals(call.getParameter("noiseSuppress")),
                android != null && Boolean.TRUE.equals(android.get("useLegacy")),
                android == null || !Boolean.FALSE.equals(android.get("manageBluetooth")),
                android != null && Boolean.TRUE.equals(android.get("speakerphone")),
                android == null ? 0 : modeOf((String) android.get("audioManagerMode")),
                interruptionOf((String) call.getParameter("audioInterruption")));
    }

    /**
     * Any Number is narrowed with intValue, so 44100.0 gives 44100; null or a non-number gives the
     * fallback.
     */
    private static int intArg(Object value, int fallback) {
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    private static AudioDeviceInfo findDevice(Context context, String id) {
        for (Object device : AudioDeviceLister.listDevices(context)) {
            // Ids are compared as text because the argument's id went through String.valueOf.
            if (String.valueOf(((AudioDeviceInfo) device).getId()).equals(id)) {
                return (AudioDeviceInfo) device;
            }
        }
        return null;
    }

    /** AudioManager's MODE_ constants; modeNormal and unknown names give 0, leaving the mode alone. */
    private static int modeOf(String mode) {
        if (mode == null) {
            return 0;
        }
        switch (mode) {
            case "modeRingtone":
                return 1;
            case "modeInCall":
                return 2;
            case "modeInCommunication":
                return 3;
            case "modeCallScreening":
                return 4;
            case "modeCallRedirect":
                return 5;
            case "modeCommunicationRedirect":
                return 6;
            default:
                return 0;
        }
    }

    /**
     * "none" gives NONE and "pauseResume" gives PAUSE_RESUME; null and every other name give
     * PAUSE.
     */
    private static FocusGain interruptionOf(String mode) {
        if ("none".equals(mode)) {
            return FocusGain.NONE;
        }
        return "pauseResume".equals(mode) ? FocusGain.PAUSE_RESUME : FocusGain.PAUSE;
    }
}
