/*
 * Static helpers that create, look up and describe notification channels, and that build audio
 * focus requests, vibration waveforms, the sRGB color space and language ranges for callers.
 * Channel lookups return whatever NotificationManager holds for a fixed id. A create helper and
 * its matching get helper therefore have to use the same id string to refer to one channel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.os.VibrationEffect;
import android.view.View;

import java.util.Locale;

public abstract class NotificationChannels2 {
    public static Locale.LanguageRange createLanguageRange(String language) {
        // Uses the single-argument constructor, so the range gets the default weight of 1.0.
        return new Locale.LanguageRange(language);
    }

    public static void noOp() {}

    public static void describeRealtimeChannel(NotificationChannel channel) {
        channel.setDescription("用户主动开启实时手机预警时显示的蓝牙连接状态");
    }

    public static NotificationChannel getRealtimeConnectionChannel(NotificationManager manager) {
        return manager.getNotificationChannel("yima_ring_realtime_connection");
    }

    public static NotificationChannel createReminderChannel() {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT, and the id matches the one read
        // by getReminderChannel.
        return new NotificationChannel("yima_reminders", "星帆提醒", 3);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String channelName) {
        // Importance 4 is IMPORTANCE_HIGH. The id matches getAvailabilityChannel, and the visible
        // name comes from the caller.
        return new NotificationChannel("com.google.android.gms.availability", channelName, 4);
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        // Focus gain 2 is AudioManager.AUDIOFOCUS_GAIN_TRANSIENT.
        return new AudioFocusRequest.Builder(2);
    }

    public static AudioFocusRequest.Builder withoutDelayedFocusGain(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(false);
    }

    public static VibrationEffect createVibrationWaveform(long[] timings) {
        // A repeat index of -1 plays the timings once without looping.
        return VibrationEffect.createWaveform(timings, -1);
    }

    public static Locale.LanguageRange createLanguageRangeWeighted(String language) {
        // Uses the same constructor as createLanguageRange, so this range also gets the default
        // weight of 1.0 rather than a weight given by the caller.
        return new Locale.LanguageRange(language);
    }

    public static void noOpAlt() {}

    public static void markImportantForAutofill(View target) {
        target.setImportantForAutofill(1);
    }

    public static void describeLocalReminderChannel(NotificationChannel channel) {
        channel.setDescription("星帆本地提醒通知");
    }

    public static NotificationChannel getReminderChannel(NotificationManager manager) {
        return manager.getNotificationChannel("yima_reminders");
    }

    public static AudioFocusRequest.Builder withPauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(true);
    }
}
