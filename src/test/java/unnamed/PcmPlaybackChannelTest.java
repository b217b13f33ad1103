/*
 * Robolectric tests of the pcm_playback method channel, driven through Calls. Each answer's error
 * code is null on success or a string such as PCM_STALE_SESSION. Every test launches a fresh
 * MainActivity and listens on the events channel, so a session ending early can be checked as an
 * "error" event carrying its sessionId. A start for a new session replaces the running one, and
 * leaving the screen both ends playback and refuses new starts until the activity starts again.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Calls.call;

import com.norvinex.yima_flutter.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;

/** The /pcm_playback channel and its events (PcmPlaybackPlayer). */
@RunWith(RobolectricTestRunner.class)
public class PcmPlaybackChannelTest {
  ActivityController<MainActivity> controller;
  List<Object> events;

  @Before
  public void launch() {
    // Activities of earlier tests are never stopped; only this one may hold the focus.
    ActivityTracker.activities.clear();
    controller = Calls.launch();
    // Collects every event published on the playback events channel during the test.
    events = Calls.listen("com.norvinex.agent/pcm_playback/events");
  }

  /**
   * Waits for the asynchronous answer, requires that one arrived, and returns its error code,
   * which is null for success.
   */
  static Object play(String method, Object... args) throws InterruptedException {
    Calls answer = call("pcm_playback", method, args).await();
    assertTrue(answer.answered);
    return answer.code;
  }

  @Test
  public void playsChunksAndFinishes() throws Exception {
    ByteArrayOutputStream played = new ByteArrayOutputStream();
    // Only audio written to 24000 Hz tracks is captured, so the played bytes can be compared with
    // the chunk.
    ShadowAudioTrack.addAudioDataListener((track, bytes, format) -> {
      if (format.getSampleRate() == 24000) {
        played.write(bytes, 0, bytes.length);
      }
    });
    byte[] chunk = new byte[4800];
    Arrays.fill(chunk, (byte) 7);
    assertEquals(null, play("start", "sessionId", "s1", "sampleRate", 24000));
    assertEquals(null, play("write", "sessionId", "s1", "bytes", chunk));
    assertEquals(null, play("finish", "sessionId", "s1"));
    // Only the first 4800 bytes are compared, so anything written after the chunk is not checked.
    assertArrayEquals(chunk, Arrays.copyOf(played.toByteArray(), 4800));
    // A finished session is over.
    assertEquals("PCM_STALE_SESSION", play("write", "sessionId", "s1", "bytes", new byte[2]));
    // A normal finish publishes no event.
    assertTrue(events.isEmpty());
  }

  @Test
  public void callsAreCheckedBeforeTheyPlay() throws Exception {
    // 16000 Hz is refused as a format error, while 24000 Hz is accepted below.
    assertEquals("PCM_INVALID_FORMAT", play("start", "sessionId", "s1", "sampleRate", 16000));
    assertEquals("PCM_INVALID_SESSION", play("start", "sessionId", " ", "sampleRate", 24000));
    // A stop with no sessionId is refused as well.
    assertEquals("PCM_INVALID_SESSION", play("stop"));
    assertTrue(call("pcm_playback", "pause", "sessionId", "s1").notImplemented);
    assertEquals(null, play("start", "sessionId", "s1", "sampleRate", 24000));
    assertEquals("PCM_INVALID_OR_OVERSIZE_CHUNK", play("write", "sessionId", "s1", "bytes", new byte[3]));
    // A 3-byte chunk and one of 262146 bytes, two more than 262144, are both refused.
    assertEquals("PCM_INVALID_OR_OVERSIZE_CHUNK", play("write", "sessionId", "s1", "bytes", new byte[262146]));
    assertEquals("PCM_STALE_SESSION", play("write", "sessionId", "s2", "bytes", new byte[2]));
    // Stopping another session changes nothing; a new start cancels the running one.
    assertEquals(null, play("stop", "sessionId", "s2"));
    assertEquals(null, play("start", "sessionId", "s2", "sampleRate", 24000));
    assertEquals("PCM_STALE_SESSION", play("write", "sessionId", "s1", "bytes", new byte[2]));
    assertEquals(null, play("stop", "sessionId", "s2"));
    // Stopping s2 ended it, so finishing it afterwards is stale.
    assertEquals("PCM_STALE_SESSION", play("finish", "sessionId", "s2"));
  }

  @Test
  public void playbackEndsWhenTheAppLeavesTheScreen() throws Exception {
    assertEquals(null, play("start", "sessionId", "s1", "sampleRate", 24000));
    controller.pause().stop();
    assertEquals("PCM_STALE_SESSION", play("write", "sessionId", "s1", "bytes", new byte[2]));
    // While the activity is stopped, a new start is refused with PCM_FOCUS_DENIED.
    assertEquals("PCM_FOCUS_DENIED", play("start", "sessionId", "s2", "sampleRate", 24000));
    Calls.idle();
    // Errors arrive in order: s1 for its ended playback, then s2 for its refused start.
    assertEquals(List.of(Map.of("event", "error", "sessionId", "s1"), Map.of("event", "error", "sessionId", "s2")), events);
    controller.start();
    assertEquals(null, play("start", "sessionId", "s3", "sampleRate", 24000));
  }
}
