/*
 * Drives the recorder method channel through the Calls helper. Each test creates a recorder under
 * a recorderId, then starts, queries and stops it. Answers are read with done(), and events come
 * from the per-recorder event channels. Recordings use the microphone installed in launch(), and
 * quiet() clears the AudioRecord source after each test. Errors come back as the code record, and
 * unknown methods as not implemented.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Calls.call;

import android.app.Application;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.norvinex.yima_flutter.MainActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** The /recorder channel (PluginController kind 14 and its AudioRecorder). */
@RunWith(RobolectricTestRunner.class)
public class RecorderChannelTest {
  final Application app = RuntimeEnvironment.getApplication();
  MainActivity activity;

  @Before
  public void launch() {
    // Runs before the activity launches, so the microphone is in place when the app starts.
    PhoneMicrophone.install();
    activity = Calls.launch().get();
  }

  @After
  public void quiet() {
    // Resets the ShadowAudioRecord source so audio set up for one test does not reach the next.
    ShadowAudioRecord.clearSource();
  }

  /**
   * Waits until the call is answered and returns the error code if there is one, else the value,
   * so one assertion covers both. A success with no value returns null, which is how create, start
   * and dispose answer.
   */
  static Object done(Calls answer) throws InterruptedException {
    assertTrue(answer.await().answered);
    return answer.code != null ? answer.code : answer.value;
  }

  @Test
  public void recordsAWavFile() throws Exception {
    File wav = new File(app.getCacheDir(), "take.wav");
    assertEquals(null, call("recorder", "create", "recorderId", "r1").value);
    // Subscribed before start so the first state change is not missed.
    List<Object> states = Calls.listen("com.llfbandit.record/events/r1");
    assertEquals(null, done(call("recorder", "start", "recorderId", "r1", "encoder", "wav",
        "path", wav.getPath(), "sampleRate", 16000, "numChannels", 1)));
    assertEquals(Boolean.TRUE, done(call("recorder", "isRecording", "recorderId", "r1")));
    // Gives the recording time to read samples before the level is asked for.
    Thread.sleep(50);
    Map<?, ?> level = (Map<?, ?>) done(call("recorder", "getAmplitude", "recorderId", "r1"));
    // -6.02 is 20·log10(0.5), the level of a signal at half of full scale.
    assertEquals(-6.02, (Double) level.get("current"), 0.01);
    done(call("recorder", "pause", "recorderId", "r1"));
    assertEquals(Boolean.TRUE, done(call("recorder", "isPaused", "recorderId", "r1")));
    done(call("recorder", "resume", "recorderId", "r1"));
    assertEquals(Boolean.FALSE, done(call("recorder", "isPaused", "recorderId", "r1")));
    assertEquals(wav.getPath(), done(call("recorder", "stop", "recorderId", "r1")));
    Calls.idle();
    // One state per start, pause, resume and stop, in that order.
    assertEquals(Arrays.asList(1, 0, 1, 2), states);

    // The file is a WAV whose header tells the format and the size of what was recorded.
    byte[] bytes = Files.readAllBytes(wav.toPath());
    // WAV header fields are little-endian: offset 22 holds the channel count, 24 the sample rate,
    // and 40 the size of the data chunk that follows the 44-byte header.
    ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    assertEquals("RIFF", new String(bytes, 0, 4));
    assertEquals(1, header.getShort(22));
    assertEquals(16000, header.getInt(24));
    assertEquals(bytes.length - 44, header.getInt(40));
    assertTrue(bytes.length > 44);
    // The last sample byte checks that audio from the microphone reached the file.
    assertEquals(0x40, bytes[bytes.length - 1]);

    // A disposed recorder is gone.
    assertEquals(null, done(call("recorder", "dispose", "recorderId", "r1")));
    // After dispose the id is unknown, so the query that answered TRUE above now fails with the
    // code record.
    assertEquals("record", call("recorder", "isRecording", "recorderId", "r1").code);
  }

  @Test
  public void aacRecordingReadsTheRecordersAmplitude() throws Exception {
    File m4a = new File(app.getCacheDir(), "take.m4a");
    call("recorder", "create", "recorderId", "a1");
    assertEquals(null, done(call("recorder", "start", "recorderId", "a1", "encoder", "aacLc", "path", m4a.getPath())));
    Map<?, ?> level = (Map<?, ?>) done(call("recorder", "getAmplitude", "recorderId", "a1"));
    // The AAC path reports the same level as the WAV path for the same input.
    assertEquals(-6.02, (Double) level.get("current"), 0.01);
    assertEquals(m4a.getPath(), done(call("recorder", "stop", "recorderId", "a1")));
  }

  @Test
  public void streamSendsPcmChunksUntilCancelled() throws Exception {
    call("recorder", "create", "recorderId", "s1");
    List<Object> chunks = Calls.listen("com.llfbandit.record/eventsRecord/s1");
    Map<String, Object> legacy = Map.of("useLegacy", true);
    // With the legacy Android config the stream start is refused; without it the same start
    // succeeds.
    assertEquals("record", done(call("recorder", "startStream", "recorderId", "s1", "encoder", "pcm16bits", "androidConfig", legacy)));
    assertEquals(null, done(call("recorder", "startStream", "recorderId", "s1", "encoder", "pcm16bits", "sampleRate", 16000)));
    // Idles the main looper up to 100 times, stopping as soon as the first chunk arrives.
    for (int i = 0; i < 100 && chunks.isEmpty(); i++) {
      Calls.idle();
    }
    byte[] chunk = (byte[]) chunks.get(0);
    // Byte 1 is the high byte of the first little-endian 16-bit sample, the same value as the last
    // byte of the WAV file.
    assertEquals(0x40, chunk[1]);
    assertEquals(null, done(call("recorder", "cancel", "recorderId", "s1")));
    // Cancel ends the stream, so the recorder no longer records.
    assertEquals(Boolean.FALSE, done(call("recorder", "isRecording", "recorderId", "s1")));
    // AAC needs a file.
    assertEquals("record", done(call("recorder", "start", "recorderId", "s1", "encoder", "aacLc")));
  }

  @Test
  public void permissionIsAskedOnceForAllWaitingCalls() throws Exception {
    // With request false the call answers FALSE at once and opens no prompt.
    assertEquals(Boolean.FALSE, call("recorder", "hasPermission", "recorderId", "r", "request", false).value);
    Calls first = call("recorder", "hasPermission", "recorderId", "r");
    Calls second = call("recorder", "hasPermission", "recorderId", "r");
    // Both calls wait on the same pending prompt.
    assertFalse(first.answered || second.answered);
    // A single permission request went out, with request code 1001.
    assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
    PhoneHost.answerPrompt(activity, true);
    assertEquals(Boolean.TRUE, first.value);
    assertEquals(Boolean.TRUE, second.value);
    // Once granted, the answer comes without waiting.
    assertEquals(Boolean.TRUE, call("recorder", "hasPermission", "recorderId", "r").value);
  }

  @Test
  public void devicesEncodersAndBadCalls() throws Exception {
    AudioDeviceInfo mic = app.getSystemService(AudioManager.class).getDevices(AudioManager.GET_DEVICES_INPUTS)[0];
    List<?> devices = (List<?>) call("recorder", "listInputDevices", "recorderId", "r").value;
    // Each device is listed by its id as a string and a label of its product name followed by its
    // device type in parentheses.
    assertEquals(Map.of("id", String.valueOf(mic.getId()), "label", mic.getProductName() + " (" + AudioDeviceInfo.TYPE_BUILTIN_MIC + ")"), devices.get(0));
    assertEquals(Boolean.TRUE, call("recorder", "isEncoderSupported", "recorderId", "r", "encoder", "aacLc").value);
    assertEquals(Boolean.TRUE, call("recorder", "isEncoderSupported", "recorderId", "r", "encoder", "wav").value);
    assertEquals(Boolean.FALSE, call("recorder", "isEncoderSupported", "recorderId", "r", "encoder", "opus").value);

    // A call without recorderId fails, as does start on a recorder never created.
    assertEquals("record", call("recorder", "isEncoderSupported", "encoder", "wav").code);
    assertEquals("record", call("recorder", "start", "recorderId", "never").code);
    call("recorder", "create", "recorderId", "r");
    // An unknown method on a created recorder is answered as not implemented.
    assertTrue(call("recorder", "unknown", "recorderId", "r").await().notImplemented);
  }
}
