/*
 * Exercises small classes whose number argument picks which branch runs: the ring's power log
 * queue and its flush, AES block doubling, a stream over a data source, scale advert codes, system
 * UI overlay flags and scanner error mapping. The power log test launches MainActivity first so
 * that RingBridge.instance and its context exist. The other tests build their objects directly.
 * Assertions compare exact byte arrays, flag integers and call sequences.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.net.Uri;
import com.norvinex.yima_flutter.MainActivity;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Branches of the merged task classes: the ring's power log flush, block doubling, streams. */
@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
  @Test
  public void powerLogFlushWritesGapThenEventsPerFile() throws Exception {
    Robolectric.buildActivity(MainActivity.class).setup();
    RingBridge ring = RingBridge.instance;
    // Branch 0 of the supplier hands back the ring's power log.
    RingPowerLog log = (RingPowerLog) new SwitchingSupplier(ring, 0).get();
    for (int i = 0; i < 130; i++) {
      // The queue holds 128 events (130 + 1 - 3 dropped), so n = 128 and 129 are dropped.
      log.enqueue(new TelemetryEvent("battery_rx", Map.of("n", i)));
    }
    // This event also meets the full queue and is the third drop, even though it names a different
    // file.
    log.enqueue(new TelemetryEvent("x", Map.of(), "other.jsonl"));
    assertEquals(3, log.droppedCount);
    // Branch 7 runs the flush, and the files are in place once run returns.
    new BackgroundTask(7, log).run();
    assertTrue(log.pending.isEmpty());
    // A finished flush clears the scheduled mark and the drop counter.
    assertFalse(log.scheduled);
    assertEquals(0, log.droppedCount);
    File dir = new File(ring.context.getNoBackupFilesDir(), "ring-power");
    List<String> power = Files.readAllLines(new File(dir, "ring-native-power-v1.jsonl").toPath(), StandardCharsets.UTF_8);
    // One gap line plus the 128 queued events makes 129 lines.
    assertEquals(129, power.size());
    JSONObject gap = new JSONObject(power.get(0));
    assertEquals("gap", gap.getString("event"));
    // The gap line carries the drop count taken before the reset.
    assertEquals(3, gap.getLong("dropped"));
    JSONObject first = new JSONObject(power.get(1));
    assertEquals("battery_rx", first.getString("event"));
    assertEquals(0, first.getInt("n"));
    assertEquals(127, new JSONObject(power.get(128)).getInt("n"));
    // The queue was full, so the event for the other file was dropped too.
    assertFalse(new File(dir, "other.jsonl").exists());
  }

  private static byte[] hex(String s) {
    byte[] out = new byte[s.length() / 2];
    // Two hex digits make each byte; an odd trailing digit is ignored.
    for (int i = 0; i < out.length; i++) {
      out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    }
    return out;
  }

  @Test
  public void blockDoublingGivesTheCmacSubkeys() {
    // RFC 4493 section 4: L = AES-128(K, 0), K1 = dbl(L), K2 = dbl(K1).
    byte[] k1 = GaloisDoubler.doubleBlock(hex("7df76b0c1ab899b33e42f047b91b546f"));
    // L begins 0x7d with its top bit clear, so K1 is L shifted left one bit with no reduction.
    assertArrayEquals(hex("fbeed618357133667c85e08f7236a8de"), k1);
    // K1 begins 0xfb with its top bit set, so K2 is K1 shifted left with the last byte xored with
    // 0x87: 0xde shifts to 0xbc, and 0xbc xor 0x87 is 0x3b.
    assertArrayEquals(hex("f7ddac306ae266ccf90bc11ee46d513b"), GaloisDoubler.doubleBlock(k1));
    try {
      // A block must be exactly 16 bytes.
      GaloisDoubler.doubleBlock(new byte[15]);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void dataSourceStreamOpensOnceAndClosesOnce() throws Exception {
    List<String> calls = new ArrayList<>();
    byte[] content = {7, 8, 9};
    // The source serves three bytes, records open and close, and returns -1 once it runs out.
    DataSource source = new DataSource() {
      int position;

      @Override public CameraSettingsProvider getSource() { return null; }

      @Override public long open(DataSpec spec) { calls.add("open"); return content.length; }
      @Override public int read(byte[] buffer, int offset, int length) {
        if (position == content.length) {
          return -1;
        }
        int n = Math.min(length, content.length - position);
        System.arraycopy(content, position, buffer, offset, n);
        position += n;
        return n;
      }
      @Override public void close() { calls.add("close"); }
    };
    DataSourceInputStream in = new DataSourceInputStream(source, new DataSpec(Uri.parse("file:///x")));
    // The first read opens the source.
    assertEquals(7, in.read());
    byte[] rest = new byte[4];
    // A four-byte request returns only the two bytes that remain.
    assertEquals(2, in.read(rest));
    assertEquals(-1, in.read());
    in.close();
    in.close();
    // The source was opened once across all reads and closed once despite two close calls.
    assertEquals(Arrays.asList("open", "close"), calls);
    try {
      // A read after close is refused.
      in.read();
      fail();
    } catch (IllegalStateException expected) {
    }
  }

  @Test
  public void scaleAdvertCodeNeedsPrefixAndXorChecksum() {
    // The last byte must equal the xor of every byte before it, prefix included: CE xor zeros is
    // CE, and CF xor 01 through 09 is CF xor 01 = CE.
    assertTrue(TaggedHolder.isValidCode("CE000000000000000000CE"));
    assertTrue(TaggedHolder.isValidCode("CF010203040506070809CE"));
    assertFalse(TaggedHolder.isValidCode("CE000000000000000000CF"));
    // The checksum matches, but AB is not an accepted prefix; CE and CF are.
    assertFalse(TaggedHolder.isValidCode("AB000000000000000000AB"));
    // A code too short to hold the full layout fails.
    assertFalse(TaggedHolder.isValidCode("CE00"));
  }

  @Test
  public void systemUiOverlaysClearTheirBits() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Branch 0 of the holder wraps the activity's system UI.
    TaggedHolder platform = new TaggedHolder(0, new SystemUiHolder(activity));
    platform.applySystemUiOverlays(new ArrayList(Arrays.asList(OverlayType.TOP_OVERLAYS)));
    // Keeping the top overlays leaves 1794, which is LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION,
    // LAYOUT_FULLSCREEN and HIDE_NAVIGATION.
    assertEquals(1794, activity.getWindow().getDecorView().getSystemUiVisibility());
    platform.applySystemUiOverlays(new ArrayList(Arrays.asList(OverlayType.BOTTOM_OVERLAYS, OverlayType.BOTTOM_OVERLAYS)));
    // Keeping only the bottom overlays, listed twice, leaves 1284, which is LAYOUT_STABLE,
    // LAYOUT_FULLSCREEN and FULLSCREEN.
    assertEquals(1284, activity.getWindow().getDecorView().getSystemUiVisibility());
    platform.applySystemUiOverlays(new ArrayList());
    // An empty list hides both bars: 5894 adds HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE_STICKY to
    // the three layout flags.
    assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
    platform.setSystemUiMode(SystemUiMode.IMMERSIVE);
    // Immersive mode gives 3846, the same bits with IMMERSIVE in place of IMMERSIVE_STICKY.
    assertEquals(3846, activity.getWindow().getDecorView().getSystemUiVisibility());
  }

  @Test
  public void scannerErrorsMapToTheirCodes() {
    List<String> codes = new ArrayList<>();
    MethodResult result = new MethodResult() {
      @Override public void success(Object value) { codes.add("ok"); }
      @Override public void error(String code, String message, Object details) { codes.add(code); }
      @Override public void notImplemented() {}
    };
    // Branch 9 maps a CameraException to the camera error code and an IOException to the generic
    // one.
    new CallbackDispatcher(9, new CameraException("c"), result).run();
    new CallbackDispatcher(9, new IOException(), result).run();
    // Branch 19 treats null as success and a string as the error code.
    new CallbackDispatcher(19, null, result).run();
    new CallbackDispatcher(19, "E", result).run();
    assertEquals(Arrays.asList("MOBILE_SCANNER_CAMERA_ERROR", "MOBILE_SCANNER_GENERIC_ERROR", "ok", "E"), codes);
  }
}
