/*
 * Stand-in for the phone's microphone (the host), which hears a steady half-scale tone: samples of
 * 0x4000. install() hands the tone to Robolectric's AudioRecord, lists the microphone as the
 * phone's audio input device and gives the phone's codec list the AAC encoder it records with;
 * this class is also the MediaRecorder shadow (registered in robolectric.properties), whose
 * amplitude is the loudest sample of the same tone while it records, as Robolectric's own shadow
 * has no amplitude.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

@Implements(MediaRecorder.class)
public class PhoneMicrophone extends ShadowMediaRecorder {
    /** What the microphone hears once installed; null before. */
    static volatile ShadowAudioRecord.AudioRecordSource heard;

    /** The host calls this before the app records: from then on the microphone hears the tone. */
    public static void install() {
        heard = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    buffer[i] = 0;
                    buffer[i + 1] = 0x40;
                }
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        };
        ShadowAudioRecord.setSource(heard);
        AudioDeviceInfo microphone = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_MIC).build();
        // The builder maps output types only: the port gets the built-in microphone's input type
        // (AudioSystem.DEVICE_IN_BUILTIN_MIC) itself.
        ReflectionHelpers.setField(ReflectionHelpers.getField(microphone, "mPort"), "mType", 0x80000004);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class)).setInputDevices(Arrays.asList(microphone));
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.aac.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2)).build())
                .build());
    }

    /** The loudest sample the recorder hears: a short read of the microphone while it records. */
    @Implementation
    protected int getMaxAmplitude() {
        ShadowAudioRecord.AudioRecordSource source = heard;
        if (source == null || getState() != STATE_RECORDING) {
            return 0;
        }
        byte[] chunk = new byte[64];
        int read = source.readInByteArray(chunk, 0, chunk.length, true);
        int peak = 0;
        for (int i = 0; i + 1 < read; i += 2) {
            peak = Math.max(peak, Math.abs((short) ((chunk[i] & 0xff) | (chunk[i + 1] << 8))));
        }
        return peak;
    }
}
