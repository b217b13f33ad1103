/*
 * Drives the backup channel the way the Dart side would: each test launches MainActivity through
 * PhoneHost over a documents folder under the app's files directory, sends calls with Calls.call,
 * then checks the answers and the files left behind. The picker test answers the tree picker by
 * hand through Robolectric's activity shadow, so a call stays unanswered until receiveResult runs.
 * The save and stage tests move files between a staging folder in the cache directory and a tree
 * picked from the documents folder, and every refused case must answer BACKUP_FAILED.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Calls.call;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.norvinex.yima_flutter.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The /backup channel (SafBackupHandler) and MainActivity's picker result under code 8105. */
@RunWith(RobolectricTestRunner.class)
public class BackupChannelTest {
  /**
   * The stamp that ties one backup set together: each file name below is a kind prefix, this stamp
   * and an extension.
   */
  static final String TS = "20240202_120000";
  /**
   * Name prefixes, one per kind of file; a file of a known prefix but another stamp belongs to
   * another set.
   */
  static final String MEMORY = "\u7ffc\u9a6c\u966a\u4f34\u8bb0\u5fc6_";
  static final String CHATS = "\u7ffc\u9a6c\u5bf9\u8bdd\u8bb0\u5f55_";
  static final String SETTINGS = "\u7ffc\u9a6c\u672c\u673a\u8bbe\u7f6e_";
  static final String HEALTH = "\u7ffc\u6212\u5065\u5eb7\u6863\u6848_";
  static final String BACKUP = "\u7ffc\u6212\u5907\u4efd_";
  static final String UNFINISHED = "\u672a\u5b8c\u6210_";

  final Application app = RuntimeEnvironment.getApplication();
  MainActivity activity;
  PhoneHost phone;
  File base;
  File staging;

  @Before
  public void launch() throws Exception {
    // PhoneHost serves picked trees from this folder, so a tree picked as "Backups" is the folder
    // base/Backups that the asserts list.
    base = new File(app.getFilesDir(), "documents");
    phone = new PhoneHost(System.out, base);
    activity = phone.launch().get();
    // Staging sits under the cache directory; the save test shows that a folder of the same shape
    // under the files directory is refused.
    staging = new File(app.getCacheDir(), "yima-user-transfer-1");
    staging.mkdirs();
  }

  static void write(File file, String text) throws Exception {
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  static String read(File file) throws Exception {
    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
  }

  @Test
  public void pickerAnswersTheChosenTree() {
    // Asking for write access puts both read and write grants on the picker intent; a call without
    // arguments asks only for read. The call stays unanswered while the picker is open.
    Calls picked = call("backup", "selectDirectory", "write", true);
    ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION, picker.intent.getFlags());
    assertEquals(8105, picker.requestCode);
    // A second request while a picker is still open is refused at once instead of starting another
    // picker.
    assertEquals("BACKUP_PICKER_BUSY", call("backup", "selectDirectory").code);
    Uri tree = phone.pick("Backups");
    // Delivering the picker's result through the shadow is what completes the first call, with the
    // tree URI as a string.
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
    assertEquals(tree.toString(), picked.value);

    // A cancelled picker answers null, and a plain document is no folder.
    Calls cancelled = call("backup", "selectDirectory");
    picker = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, picker.intent.getFlags());
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
    assertTrue(cancelled.answered);
    assertNull(cancelled.value);
    Calls document = call("backup", "selectDirectory");
    // A document URI rather than a tree URI is answered as an invalid directory.
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().setData(DocumentsContract.buildDocumentUri(PhoneHost.DOCUMENTS, "Backups")));
    assertEquals("BACKUP_DIRECTORY_INVALID", document.code);

    // Without a picker on the device the call fails at once and leaves no picker open.
    shadowOf(app).checkActivities(true);
    assertEquals("BACKUP_PICKER_UNAVAILABLE", call("backup", "selectDirectory").code);
    assertEquals("BACKUP_PICKER_UNAVAILABLE", call("backup", "selectDirectory").code);
  }

  @Test
  public void saveBatchWritesOneCompleteFolder() throws Exception {
    // One file of each of the four kinds, all with the same stamp, each holding text that names
    // it.
    String[] names = {MEMORY + TS + ".json", CHATS + TS + ".json", SETTINGS + TS + ".json", HEALTH + TS + ".ymhealth"};
    for (String name : names) {
      write(new File(staging, name), "data of " + name);
    }
    Uri tree = phone.pick("Backups");
    // saveBatch answers from another thread, so await keeps running the main looper until the
    // answer arrives.
    Calls saved = call("backup", "saveBatch", "tree", tree.toString(), "staging", staging.getPath(), "names", List.of(names));
    assertEquals(Boolean.TRUE, saved.await().value);
    File[] folders = new File(base, "Backups").listFiles();
    assertEquals(1, folders.length);
    // The folder name is the backup prefix, the set's stamp and eight lowercase hex digits.
    assertTrue(folders[0].getName().matches(BACKUP + TS + "_[0-9a-f]{8}"));
    for (String name : names) {
      assertEquals("data of " + name, read(new File(folders[0], name)));
    }
    // The good folder is removed so the last assert can show that none of the failures below left
    // a folder.
    FolderDocuments.delete(folders[0]);

    // Failures leave nothing behind: a missing staged file, a set that is not one of each kind,
    // a staging folder outside the cache, a missing argument.
    new File(staging, names[3]).delete();
    // The health file of the set is gone, so the set is incomplete.
    assertEquals("BACKUP_FAILED", call("backup", "saveBatch", "tree", tree.toString(), "staging", staging.getPath(),
        "names", List.of(names)).await().code);
    // Four names but two of the same kind and no health file: not one of each.
    assertEquals("BACKUP_FAILED", call("backup", "saveBatch", "tree", tree.toString(), "staging", staging.getPath(),
        "names", List.of(names[0], names[1], names[2], names[2])).await().code);
    File outside = new File(app.getFilesDir(), "yima-user-transfer-2");
    outside.mkdirs();
    // Same files, but the staging folder is under the files directory instead of the cache.
    assertEquals("BACKUP_FAILED", call("backup", "saveBatch", "tree", tree.toString(), "staging", outside.getPath(),
        "names", List.of(names)).await().code);
    // No names argument at all.
    assertEquals("BACKUP_FAILED", call("backup", "saveBatch", "tree", tree.toString(), "staging", staging.getPath()).await().code);
    // Not even an unfinished folder survives any of the four refused saves.
    assertArrayEquals(new File[0], new File(base, "Backups").listFiles());
  }

  @Test
  public void stageBatchRestoresTheNewestSet() throws Exception {
    // A folder named the way saveBatch names one; the tree picked is that folder itself.
    String folder = BACKUP + TS + "_0123abcd";
    Uri tree = phone.pick(folder);
    File backup = new File(base, folder);
    // Two memory files with different stamps: only the newer one, of the newest set, is staged.
    write(new File(backup, MEMORY + "20240101_120000.json"), "old memory");
    write(new File(backup, MEMORY + TS + ".json"), "memory");
    write(new File(backup, HEALTH + TS + ".ymhealth"), "health");
    // Settings carry a version and a map of values; only the keys in settingsKeys are staged,
    // rewritten as a count and the kept values.
    write(new File(backup, SETTINGS + TS + ".json"), "{\"version\":2,\"values\":{\"theme\":\"dark\",\"token\":\"x\",\"size\":3}}");
    // A file with no known prefix is ignored; the set also has no chats file and is still
    // restored.
    write(new File(backup, "notes.txt"), "ignored");
    Calls staged = call("backup", "stageBatch", "tree", tree.toString(), "staging", staging.getPath(), "settingsKeys", List.of("theme"));
    assertEquals(Boolean.TRUE, staged.await().value);
    assertEquals("memory", read(new File(staging, MEMORY + TS + ".json")));
    assertEquals("health", read(new File(staging, HEALTH + TS + ".ymhealth")));
    assertEquals("{\"count\":1,\"values\":{\"theme\":\"dark\"}}", read(new File(staging, SETTINGS + TS + ".json")));
    assertFalse(new File(staging, MEMORY + "20240101_120000.json").exists());
    // Exactly three files: the older memory file and the unknown file were not copied.
    assertEquals(3, staging.list().length);

    // An allowed key that holds no string refuses the settings.
    assertEquals("BACKUP_FAILED", call("backup", "stageBatch", "tree", tree.toString(), "staging", staging.getPath(),
        "settingsKeys", List.of("size")).await().code);
    // The newest set must hold the health archive; an unfinished folder is never restored.
    new File(backup, HEALTH + TS + ".ymhealth").delete();
    // Without the health archive the newest set is refused, even with no settings keys asked for.
    assertEquals("BACKUP_FAILED", call("backup", "stageBatch", "tree", tree.toString(), "staging", staging.getPath(),
        "settingsKeys", List.of()).await().code);
    // A folder with the unfinished prefix is refused even though it holds memory and health files
    // of one set.
    Uri unfinished = phone.pick(UNFINISHED + folder);
    write(new File(base, UNFINISHED + folder + "/" + MEMORY + TS + ".json"), "m");
    write(new File(base, UNFINISHED + folder + "/" + HEALTH + TS + ".ymhealth"), "h");
    assertEquals("BACKUP_FAILED", call("backup", "stageBatch", "tree", unfinished.toString(), "staging", staging.getPath(),
        "settingsKeys", List.of()).await().code);
  }
}
