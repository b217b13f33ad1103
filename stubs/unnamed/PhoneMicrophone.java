/*
 * Stand-in for the phone's microphone (the host), which hears a steady half-scale tone: samples of
 * 0x4000. install() hands the tone to Robolectric's AudioRecord; this class is also the
 * MediaRecorder shadow (registered in robolectric.properties), whose amplitude is the loudest
 * sample of the same tone while it records, as Robolectric's own shadow has no amplitude.
 */
package unnamed;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaRecorder;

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
