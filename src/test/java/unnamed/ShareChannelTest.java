/*
 * Drives the share method channel through Robolectric. Each test launches the activity and
 * dispatches a call by method name with an argument map, then idles the main looper before
 * asserting. A plain share answers at once. The result-mode methods hold their answer until
 * ShareSheet.answer reports a pick, and a second such call is refused while one waits. File shares
 * are checked as readable content links, while missing files and unknown methods get error or
 * not-implemented answers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.norvinex.yima_flutter.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share channel (ScratchBuffer kind 28 with ShareHelper and PendingResult) and the sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareChannelTest {
  MainActivity activity;

  @Before
  public void launch() {
    // A fresh activity for each test; assertions read the intents it starts.
    activity = Calls.launch().get();
  }

  /**
   * Returns the Calls recorder after the looper idles, so any answer posted to the main thread is
   * already in it; a result-mode call still waiting shows answered as false.
   */
  static Calls share(String method, Map<String, Object> args) {
    Calls answer = new Calls();
    MethodChannelHolder.find("dev.fluttercommunity.plus/share").dispatch(new MultiPurposeHolder(0, method, args), answer);
    // Without idling, answers posted to the main looper would not yet be recorded.
    shadowOf(Looper.getMainLooper()).idle();
    return answer;
  }

  @Test
  public void shareOpensTheSheetAndAnswersAtOnce() {
    Calls plain = share("share", Map.of("text", "hello", "subject", "hi"));
    assertEquals(true, plain.answered);
    // The started intent wraps the actual share intent under EXTRA_INTENT, so the text is read
    // from the inner one.
    Intent shared = shadowOf(activity).peekNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("hello", shared.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void resultModeAnswersWithThePickedTargetOnceTheSheetReports() {
    Calls first = share("shareWithResult", Map.of("text", "hello"));
    assertFalse(first.answered);
    // While one waits, another result-mode share is refused.
    assertEquals("Share callback error", share("shareFilesWithResult", Map.of("paths", Arrays.asList())).code);
    // Reporting the pick answers the first call with the target's flattened component name.
    ShareSheet.answer(activity);
    assertEquals(ShareSheet.TARGET.flattenToString(), first.value);

    // After a pick the waiting slot is free again, so this call is accepted and waits.
    Calls second = share("shareWithResult", Map.of("text", "again"));
    ShareSheet.answer(activity);
    assertEquals(ShareSheet.TARGET.flattenToString(), second.value);

    // A sheet the user closes unpicked answers "", and the next result-mode share goes ahead.
    Calls closed = share("shareWithResult", Map.of("text", "closed"));
    assertTrue(ShareSheet.answer(activity, true));
    assertEquals("", closed.value);
    Calls third = share("shareWithResult", Map.of("text", "third"));
    ShareSheet.answer(activity);
    assertEquals(ShareSheet.TARGET.flattenToString(), third.value);
  }

  @Test
  public void filesGoAsContentLinksTheTargetMayRead() throws Exception {
    List<String> paths = new ArrayList<>();
    for (String name : List.of("a.txt", "b.txt")) {
      File file = new File(activity.getCacheDir(), name);
      Files.writeString(file.toPath(), "text of " + name);
      paths.add(file.getPath());
    }
    Calls answer = share("shareFilesWithResult", Map.of("paths", paths));
    Intent shared = shadowOf(activity).peekNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    // Without the read grant the target could not open the content links.
    assertTrue((shared.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    List<Uri> links = shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    assertEquals(2, links.size());
    for (int i = 0; i < 2; i++) {
      // Each link is the provider authority followed by the file's absolute path, in the order the
      // paths were sent; for example, a cache path ending in /a.txt becomes the authority plus
      // that same path.
      assertEquals("content://com.norvinex.yima_flutter.share" + paths.get(i), links.get(i).toString());
      // Left open: Robolectric cannot close a ParcelFileDescriptor on Java 17 unless java.io is opened to it.
      InputStream in = activity.getContentResolver().openInputStream(links.get(i));
      assertEquals("text of " + (i == 0 ? "a.txt" : "b.txt"), new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    ShareSheet.answer(activity);
    assertEquals(ShareSheet.TARGET.flattenToString(), answer.value);
  }

  @Test
  public void missingFilesAndUnknownMethods() {
    // A path that does not exist fails even the plain file share with the code Share failed.
    assertEquals("Share failed", share("shareFiles", Map.of("paths", Arrays.asList("/nowhere.txt"))).code);
    // A failed result-mode share leaves the next one free to wait for the sheet.
    assertEquals("Share failed", share("shareFilesWithResult", Map.of("paths", Arrays.asList("/nowhere.txt"))).code);
    Calls next = share("shareWithResult", Map.of("text", "hello"));
    ShareSheet.answer(activity);
    assertEquals(ShareSheet.TARGET.flattenToString(), next.value);
    // A method the channel does not know is answered as not implemented rather than as an error.
    assertEquals(true, share("shareNothing", Map.of()).notImplemented);
  }
}
