/*
 * Covers three camera pieces under Robolectric: CameraEnumerator.listCameras over cameras added to
 * the shadow CameraManager, LatestImageBuffer's hand-off of frames to an analyzer, and
 * ActiveCamera's hold counting and release. The buffer test queues analyzer work instead of
 * running it, so frames keep arriving while one is in analysis, and it then runs the queue one
 * task at a time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.content.Context;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** Camera enumeration and the keep-latest image analysis stage. */
@RunWith(RobolectricTestRunner.class)
public class CameraPartsTest {
  /**
   * Characteristics holding only facing and sensor orientation, the two keys the listing is
   * checked on.
   */
  private static CameraCharacteristics camera(int facing, int orientation) {
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    ShadowCameraCharacteristics shadow = shadowOf(characteristics);
    shadow.set(CameraCharacteristics.LENS_FACING, facing);
    shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
    return characteristics;
  }

  @Test
  public void numericCamerasAreListedWithFacingAndOrientation() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
    shadowOf(manager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, 90));
    shadowOf(manager).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, 270));
    // Four ids, one not numeric; the count of three expects that one left out.
    shadowOf(manager).addCamera("usb", camera(CameraCharacteristics.LENS_FACING_EXTERNAL, 0));
    shadowOf(manager).addCamera("2", camera(CameraCharacteristics.LENS_FACING_EXTERNAL, 0));
    List<CameraInfo> cameras = CameraEnumerator.listCameras(activity);
    assertEquals(3, cameras.size());
    // The first two entries may come in either order, so the back camera is taken from whichever
    // holds id "0".
    CameraInfo back = cameras.get(0).name.equals("0") ? cameras.get(0) : cameras.get(1);
    assertEquals(LensDirection.BACK, back.lensDirection);
    // The orientation is set as an int but read back as a Long.
    assertEquals(Long.valueOf(90), back.sensorOrientation);
    for (CameraInfo info : cameras) {
      if (info.name.equals("1")) {
        assertEquals(LensDirection.FRONT, info.lensDirection);
      } else if (info.name.equals("2")) {
        assertEquals(LensDirection.EXTERNAL, info.lensDirection);
      }
    }
  }

  /**
   * A bare image: its timestamp is the only value read back, and close records that the buffer let
   * go of the frame.
   */
  static final class Image implements CameraImage {
    final long timestamp;
    boolean closed;

    Image(long timestamp) {
      this.timestamp = timestamp;
    }

    @Override public int getFormat() { return 35; }
    @Override public int getWidth() { return 4; }
    @Override public int getHeight() { return 4; }
    @Override public Plane[] planes() { return new Plane[0]; }
    @Override public Info getImageInfo() { return () -> timestamp; }
    @Override public void close() { closed = true; }
  }

  @Test
  public void analysisKeepsOnlyTheNewestWaitingFrame() {
    ArrayDeque<Runnable> analyzerQueue = new ArrayDeque<>();
    List<Long> analyzed = new ArrayList<>();
    // Runnable::run makes the buffer's own executor run inline, while analyzerExecutor only
    // queues, so analysis happens when the test polls.
    LatestImageBuffer buffer = new LatestImageBuffer(Runnable::run);
    buffer.analyzer = (FrameAnalyzerCallback) frame -> analyzed.add(frame.getImageInfo().getTimestamp());
    buffer.analyzerExecutor = analyzerQueue::add;
    Image detached = new Image(1);
    // Not attached yet, so the frame is closed at once and never analyzed.
    buffer.onValidImageAvailable(detached);
    assertTrue(detached.closed);
    buffer.attached = true;
    Image first = new Image(10);
    // With nothing in analysis the first frame goes straight to the analyzer as one queued task.
    buffer.onValidImageAvailable(first);
    assertEquals(1, analyzerQueue.size());
    Image older = new Image(5);
    // Timestamp 5 is behind the 10 in analysis, so it is closed instead of waiting.
    buffer.onValidImageAvailable(older);
    assertTrue(older.closed);
    Image second = new Image(20);
    Image third = new Image(30);
    buffer.onValidImageAvailable(second);
    // Only one frame waits: 30 takes the place of 20, which is closed.
    buffer.onValidImageAvailable(third);
    assertTrue(second.closed);
    assertFalse(third.closed);
    // Finishing the first analysis closes it and moves the newest waiting frame into analysis.
    analyzerQueue.poll().run();
    assertTrue(first.closed);
    // The waiting slot is empty again because 30 moved into analysis as the next queued task.
    assertNull(buffer.latestImage);
    analyzerQueue.poll().run();
    // The analyzer saw 10 and 30 only; 1, 5 and 20 never reached it.
    assertEquals(List.of(10L, 30L), analyzed);
    assertTrue(third.closed);
    assertNull(buffer.pendingImage);
    // clearCache drops a waiting frame but not the one in analysis.
    Image fourth = new Image(40);
    Image fifth = new Image(50);
    buffer.onValidImageAvailable(fourth);
    buffer.onValidImageAvailable(fifth);
    // Fourth is in analysis and fifth waits, so only fifth is closed.
    buffer.clearCache();
    assertTrue(fifth.closed);
    assertFalse(fourth.closed);
  }

  @Test
  public void releasingTheCameraClosesItsHoldCounterOnce() {
    List<ActiveCamera> closed = new ArrayList<>();
    // closed::add records each time the camera is closed, so the list shows how often it happened.
    CameraSourceHandle source = new CameraSourceHandle("0", TaskDispatchers.background, null);
    ActiveCamera camera = new ActiveCamera(source, java.util.Set.of(),
        ScopeFactory.create(kotlin.coroutines.EmptyCoroutineContext.INSTANCE), closed::add);
    // Three holds on the camera; the third is never released.
    SessionToken first = camera.acquire();
    SessionToken second = camera.acquire();
    camera.acquire();
    // Dropping one of three holds keeps the camera.
    assertTrue(first.release());
    // Releasing the same token twice answers false the second time, so one token cannot drop two
    // holds.
    assertFalse(first.release());
    assertTrue(closed.isEmpty());
    // Releasing the camera closes it at once, whatever is still held, and hands out no more holds.
    camera.release();
    assertEquals(List.of(camera), closed);
    // A released camera hands out no more holds: acquire answers null.
    assertNull(camera.acquire());
    second.release();
    // A late token release and a second camera release close nothing more: still one entry.
    camera.release();
    assertEquals(1, closed.size());
  }
}
