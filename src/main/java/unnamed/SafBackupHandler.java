/*
 * Serves method calls that back up to, and restore from, a folder the user picks through the
 * Storage Access Framework. selectDirectory launches the system tree picker and parks the caller's
 * result in pendingPicker, so only one picker runs at a time. stageBatch and saveBatch are handed
 * to a DispatchRunnable on a new thread. writeBackup copies four named files into a new folder
 * under a temporary name and renames the folder only after every copy succeeds. restoreBackup
 * copies the newest timestamped set back into a local folder and filters the settings file through
 * writeFilteredValues; both methods split names with parseBackupName and check provider-side names
 * with readDisplayName.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import com.norvinex.yima_flutter.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SafBackupHandler implements Converter {
    // Groups 1/2: category and timestamp of a .json backup; groups 3/4: those of the health archive.
    public static final TimeoutHolder FILE_PATTERN = new TimeoutHolder("(?:(翼马陪伴记忆|翼马对话记录|翼马本机设置)_([0-9]{8}_[0-9]{6})\\.json|(翼戒健康档案)_([0-9]{8}_[0-9]{6})\\.ymhealth)");

    /**
     * Result of the picker that is currently open; while it is non-null, selectDirectory refuses
     * new requests with BACKUP_PICKER_BUSY. Within this class it is reset only when launching the
     * picker throws.
     */
    public MethodResult pendingPicker;
    public final Activity activity;
    public final Context appContext;
    public final ContentResolver resolver;

    public SafBackupHandler(MainActivity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
        resolver = appContext.getContentResolver();
    }

    @Override
    public final void onMethodCall(MultiPurposeHolder call, MethodResult result) {
        String method = (String) call.primary;

        boolean equal = method.equals("selectDirectory");
        if (equal) {
            // Only an explicit Boolean.TRUE asks for write access; a missing or non-boolean
            // "write" argument gives a read-only grant.
            final boolean z = ObjectsUtil.equal(call.getParameter("write"), Boolean.TRUE);
            // The busy check comes before pendingPicker is overwritten, so a second call never
            // replaces the result that is still waiting for the first picker.
            if (this.pendingPicker != null) {
                result.error("BACKUP_PICKER_BUSY", "请先完成当前文件夹选择", null);
                return;
            }

            this.pendingPicker = result;
            try {
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION and is always requested; flag 2,
                // FLAG_GRANT_WRITE_URI_PERMISSION, is added only for write selections.
                intent.addFlags(1);
                if (z) {
                    intent.addFlags(2);
                }
                // startActivityForResult returns at once, and the chosen tree comes back later
                // through the activity's result callback under request code 8105, so result is
                // left unanswered here.
                this.activity.startActivityForResult(intent, 8105);
            } catch (Exception e) {
                // Clearing the pending result after a failed launch keeps the next selectDirectory
                // call from being reported as busy.
                this.pendingPicker = null;
                result.error("BACKUP_PICKER_UNAVAILABLE", "无法打开系统文件夹选择器", null);
            }
            return;
        }

        // Batch operations run on a worker thread.
        boolean equal2 = method.equals("stageBatch");
        boolean equal3 = method.equals("saveBatch");
        if (equal2 || equal3) {
            // Each batch call starts its own thread with no queue, so two batches can run at the
            // same time; both method names reach DispatchRunnable with selector 1, together with
            // the call, this handler and result.
            new Thread(new DispatchRunnable(call, this, result, 1)).start();
            return;
        }

        // Any other method name is reported as not implemented.
        result.notImplemented();
    }

    // Copies the four backup files into a temporary folder and renames it once complete;
    // on failure every document created so far is deleted again.
    public final void writeBackup(Uri folder, File sourceFolder, List<String> fileNames) throws IOException {
        // Every name must parse into a (category, timestamp) pair, and the first name that does
        // not parse stops the method through failArgument before any document is created.
        ArrayList<KeyValue> arrayList = new ArrayList<>(IterableUtil.sizeOrDefault(fileNames));
        for (String str : fileNames) {
            KeyValue pair = parseBackupName(str);
            if (pair != null) {
                arrayList.add(pair);
            } else {
                LocationMethodHandler.failArgument("Required value was null.");
                return;
            }
        }

        // Exactly four names covering four distinct categories are required, and since the pattern
        // has four categories this means one file of each kind.
        if (arrayList.size() != 4) {
            LocationMethodHandler.failArgument("Failed requirement.");
            return;
        }

        List<String> distinct = CollectionUtil.distinct(CollectionUtil.sorted(categoriesOf(arrayList)));
        if (distinct.size() != 4) {
            LocationMethodHandler.failArgument("Failed requirement.");
            return;
        }

        // All four pairs must reduce to one distinct timestamp, and that timestamp goes into the
        // folder name.
        String single = (String) CollectionUtil.single(CollectionUtil.distinct(CollectionUtil.sorted(timestampsOf(arrayList))));
        // Both folder names join the timestamp with the first eight characters of a random UUID,
        // so two backups with the same timestamp get different folders; the temporary name adds
        // the marker prefix that restoreBackup refuses.
        String uuid = UUID.randomUUID().toString();
        String substring = StringSlices.take(8, uuid);
        String str2 = "翼戒备份_" + single + "_" + substring;
        String str3 = "未完成_翼戒备份_" + single + "_" + substring;

        ContentResolver contentResolver = this.resolver;
        // The folder is created under its marker name, so a folder left behind by an interrupted
        // copy is never picked up by restoreBackup.
        Uri createDocument = DocumentsContract.createDocument(contentResolver, folder, "vnd.android.document/directory", str3);
        if (createDocument == null) {
            LocationMethodHandler.failIo("Backup folder unavailable");
            return;
        }

        // currentFolder tracks the folder's latest URI, so cleanup deletes the renamed document if
        // a failure happens after the rename.
        Uri currentFolder = createDocument;
        ArrayList<Uri> arrayList2 = new ArrayList<>();
        try {
            // A provider may adjust a requested name, so the created folder's actual display name
            // must still start with the marker prefix.
            if (!StringChecks.startsWith(readDisplayName(createDocument), "未完成_翼戒备份_", false)) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            for (String str4 : fileNames) {
                File file = new File(sourceFolder, str4);
                // The source must be a regular file whose canonical parent equals sourceFolder.
                // Because the comparison uses sourceFolder exactly as passed, that folder must
                // itself be given in canonical form or every file is rejected.
                if (!file.isFile() || !ObjectsUtil.equal(file.getCanonicalFile().getParentFile(), sourceFolder)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                // The MIME type follows the extension: application/json for .json names and
                // application/octet-stream for the health archive.
                Uri createDocument2 = DocumentsContract.createDocument(contentResolver, createDocument, str4.endsWith(".json") ? "application/json" : "application/octet-stream", str4);
                if (createDocument2 == null) {
                    throw new IOException("Backup member unavailable");
                }

                // The member is recorded before its name is checked, so even a misnamed member is
                // deleted during cleanup.
                arrayList2.add(createDocument2);
                // If the provider stored the member under a different name, for example with a
                // suffix added to avoid a clash, the whole backup is abandoned.
                if (!readDisplayName(createDocument2).equals(str4)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    // On a copy failure, each stream is closed through CloseUtils.closeSuppressed
                    // and the original throwable is rethrown; otherwise the output and then the
                    // input are closed normally.
                    OutputStream openOutputStream = contentResolver.openOutputStream(createDocument2, "w");
                    if (openOutputStream == null) {
                        throw new IOException("Backup member not writable");
                    }

                    try {
                        StreamUtil.copy(fileInputStream, openOutputStream);
                    } catch (Throwable th) {
                        CloseUtils.closeSuppressed(openOutputStream, th);
                        throw th;
                    }
                    openOutputStream.close();
                } catch (Throwable th2) {
                    CloseUtils.closeSuppressed(fileInputStream, th2);
                    throw th2;
                }
                fileInputStream.close();
            }

            // Renaming comes last, so the final name without the marker only ever appears on a
            // folder that holds all four copied files.
            Uri renameDocument = DocumentsContract.renameDocument(contentResolver, createDocument, str2);
            if (renameDocument == null) {
                throw new IOException("Cannot finalize backup folder");
            }
            currentFolder = renameDocument;

            if (!readDisplayName(renameDocument).equals(str2)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } catch (Exception e) {
            // Cleanup deletes the members first and then the folder. Any failure of a deletion is
            // caught and discarded, so the exception rethrown is always the original one.
            for (Uri uri : arrayList2) {
                try {
                    DocumentsContract.deleteDocument(contentResolver, uri);
                } catch (Throwable th3) {
                }
            }
            try {
                DocumentsContract.deleteDocument(contentResolver, currentFolder);
            } catch (Throwable th4) {
            }
            throw e;
        }
    }

    // Restores the newest complete backup set found in the chosen folder.
    public final void restoreBackup(Uri treeUri, Uri backupFolder, File destinationFolder, Set<String> valueKeys) throws IOException {
        // A folder whose name still carries the marker prefix is an unfinished backup and is
        // refused before anything is listed.
        String displayName = readDisplayName(backupFolder);

        if (StringChecks.startsWith(displayName, "未完成_翼戒备份_", false)) {
            LocationMethodHandler.failArgument("Failed requirement.");
            return;
        }

        String documentId = DocumentsContract.getDocumentId(backupFolder);
        // Children are listed through the tree URI and the folder's document id, so only direct
        // children are seen.
        Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId);
        // The cursor columns are read by position below: 0 is the document id, 1 the display name
        // and 2 the MIME type.
        String[] strArr = {"document_id", "_display_name", "mime_type"};
        ArrayList<BackupEntry> arrayList = new ArrayList<>();

        Cursor query = this.resolver.query(buildChildDocumentsUriUsingTree, strArr, null, null, null);
        if (query == null) {
            LocationMethodHandler.failIo("Cannot list backup folder");
            return;
        }

        try {
            while (query.moveToNext()) {
                // Subfolders, rows without a name, and names the pattern does not match are all
                // skipped silently.
                if (ObjectsUtil.equal(query.getString(2), "vnd.android.document/directory")) continue;

                String string2 = query.getString(1);
                if (string2 == null) continue;

                KeyValue pair = parseBackupName(string2);
                if (pair == null) continue;

                String kind = (String) pair.key;
                String timestamp = (String) pair.value;
                // Each member's URI is rebuilt under treeUri, so later reads go through the same
                // tree.
                Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(treeUri, query.getString(0));
                arrayList.add(new BackupEntry(string2, Objects.requireNonNull(buildDocumentUriUsingTree), kind, timestamp));
            }
        } catch (Throwable th) {
            CloseUtils.closeSuppressed(query, th);
            throw th;
        }
        query.close();

        // The newest timestamp is the largest string. Both parts of the timestamp are fixed-width
        // runs of digits, so string order matches numeric order.
        Iterator<BackupEntry> iterator = arrayList.iterator();
        String str3;
        if (!iterator.hasNext()) {
            str3 = null;
        } else {
            str3 = iterator.next().timestamp;
            while (iterator.hasNext()) {
                String str4 = iterator.next().timestamp;
                if (((Comparable) str3).compareTo(str4) < 0) str3 = str4;
            }
        }

        // An empty listing, or one with no matching names, ends in failIo.
        if (str3 == null) {
            LocationMethodHandler.failIo("No backup files");
            return;
        }

        // Only entries with the newest timestamp are kept; if that set is incomplete, the check
        // below fails instead of falling back to an older set.
        ArrayList<BackupEntry> arrayList2 = new ArrayList<>();
        for (BackupEntry entry : arrayList) {
            if (ObjectsUtil.equal(entry.timestamp, str3)) {
                arrayList2.add(entry);
            }
        }

        ArrayList<String> arrayList3 = new ArrayList<>(IterableUtil.sizeOrDefault(arrayList2));
        for (BackupEntry entry2 : arrayList2) {
            arrayList3.add(entry2.kind);
        }

        Set c = CollectionUtil.toSet(arrayList3);
        // The set must not repeat a kind and must include the 翼马陪伴记忆 and 翼戒健康档案 kinds, while the
        // other two are optional. Example: memory, health and settings files sharing one timestamp
        // pass, but two memory files with that timestamp fail the size check.
        if (c.size() == arrayList2.size() && c.contains("翼马陪伴记忆") && c.contains("翼戒健康档案")) {
            for (BackupEntry entry3 : arrayList2) {
                InputStream openInputStream = this.resolver.openInputStream(entry3.uri);
                if (openInputStream == null) {
                    LocationMethodHandler.failIo("Backup member not readable");
                    return;
                }

                try {
                    // The local file takes the document's display name, which already matched the
                    // pattern and so contains no path separators.
                    File file = new File(destinationFolder, entry3.fileName);
                    if (ObjectsUtil.equal(entry3.kind, "翼马本机设置")) {
                        // Settings are filtered to the allowed keys instead of copied verbatim.
                        JsonReader jsonReader = new JsonReader(new InputStreamReader(openInputStream, Charsets2.CHARSET));
                        try {
                            writeFilteredValues(jsonReader, file, valueKeys);
                        } catch (Throwable th2) {
                            CloseUtils.closeSuppressed(jsonReader, th2);
                            throw th2;
                        }
                        jsonReader.close();
                    } else {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            StreamUtil.copy(openInputStream, fileOutputStream);
                        } catch (Throwable th3) {
                            CloseUtils.closeSuppressed(fileOutputStream, th3);
                            throw th3;
                        }
                        fileOutputStream.close();
                    }
                } catch (Throwable th4) {
                    CloseUtils.closeSuppressed(openInputStream, th4);
                    throw th4;
                }
                openInputStream.close();
            }
            return;
        }
        LocationMethodHandler.failArgument("Failed requirement.");
    }

    // Copies only the string entries of the "values" object whose keys are allowed.
    public static void writeFilteredValues(JsonReader jsonReader, File destinationFile, Set valueKeys) throws IOException {
        // Insertion order keeps the kept values in their input order when they are written out.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        jsonReader.beginObject();
        // i2 records whether the "values" object has been read, and a second "values" key is
        // rejected.
        int i2 = 0;
        while (jsonReader.hasNext()) {
            if (!ObjectsUtil.equal(jsonReader.nextName(), "values")) {
                // Other top-level keys are skipped whatever their type.
                jsonReader.skipValue();
                continue;
            }
            if (i2 != 0) {
                LocationMethodHandler.failArgument("Failed requirement.");
                return;
            }

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String elementName = jsonReader.nextName();
                // An allowed key must hold a string and appear only once, so a number, a null or a
                // repeat fails; keys outside valueKeys are skipped whatever they hold.
                if (valueKeys.contains(elementName)) {
                    if (!linkedHashMap.containsKey(elementName) && jsonReader.peek() == JsonToken.STRING) {
                        linkedHashMap.put(elementName, jsonReader.nextString());
                        continue;
                    }
                    LocationMethodHandler.failArgument("Failed requirement.");
                    return;
                }
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            i2 = 1;
        }
        jsonReader.endObject();
        // Output is written only when "values" was present and nothing follows the top-level
        // object, so rejected input never creates or truncates destinationFile.
        if (i2 != 0 && jsonReader.peek() == JsonToken.END_DOCUMENT) {
            Charset charset = Charsets2.CHARSET;
            FileOutputStream fileOutputStream = new FileOutputStream(destinationFile);

            JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(fileOutputStream, charset));
            try {
                // Example: {"values":{"a":"1","b":2,"c":"3"}} with allowed keys a and c becomes
                // {"count":2,"values":{"a":"1","c":"3"}}; had b been allowed, its number would
                // fail.
                JsonWriter jsonValue = jsonWriter.beginObject().name("count").value(linkedHashMap.size()).name("values").beginObject();
                for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
                    jsonValue.name(entry.getKey()).value(entry.getValue());
                }
                jsonValue.endObject().endObject();
            } catch (Throwable th) {
                CloseUtils.closeSuppressed(jsonWriter, th);
                throw th;
            }
            jsonWriter.close();
            return;
        }
        LocationMethodHandler.failArgument("Failed requirement.");
    }

    /**
     * Reads the document's _display_name column. A null cursor, an empty result or a null name all
     * end in failIo, so callers only go on with a real name.
     */
    public final String readDisplayName(Uri uri) throws IOException {
        Cursor query = this.resolver.query(uri, new String[]{"_display_name"}, null, null, null);
        if (query != null) {
            String str;
            try {
                if (query.moveToFirst()) {
                    str = query.getString(0);
                } else {
                    str = null;
                }
            } catch (Throwable th) {
                CloseUtils.closeSuppressed(query, th);
                throw th;
            }
            query.close();

            if (str != null) {
                return str;
            }
        }
        LocationMethodHandler.failIo("Document name unavailable");
        return null;
    }

    /**
     * Collects the category half of each parsed pair, in input order.
     */
    private static List<String> categoriesOf(List<KeyValue> entries) {
        ArrayList<String> arrayList = new ArrayList<>(IterableUtil.sizeOrDefault(entries));
        for (KeyValue entry : entries) {
            arrayList.add((String) entry.key);
        }
        return arrayList;
    }

    /**
     * Collects the timestamp half of each parsed pair, in input order.
     */
    private static List<String> timestampsOf(List<KeyValue> entries) {
        ArrayList<String> arrayList = new ArrayList<>(IterableUtil.sizeOrDefault(entries));
        for (KeyValue entry : entries) {
            arrayList.add((String) entry.value);
        }
        return arrayList;
    }

    /**
     * Returns the (category, timestamp) pair for a name the pattern matches in full, or null
     * otherwise. For example, 翼马对话记录_12345678_123456.json gives (翼马对话记录, 12345678_123456).
     */
    public static KeyValue parseBackupName(String value) {
        TimeoutHolder regex = FILE_PATTERN;
        Matcher matcher = ((Pattern) regex.pattern).matcher(value);
        MultiPurposeHolder match;
        if (!matcher.matches()) {
            match = null;
        } else {
            match = new MultiPurposeHolder(matcher, value);
        }
        if (match == null) return null;

        // Only one alternative can match, so a non-empty group 1 means a .json name; otherwise the
        // pair comes from groups 3 and 4 of the .ymhealth alternative.
        if (((CharSequence) ((GroupList) match.groupValues()).get(1)).length() > 0) {
            Object groupValue = ((GroupList) match.groupValues()).get(1);
            Object groupValue2 = ((GroupList) match.groupValues()).get(2);
            return new KeyValue(groupValue, groupValue2);
        }

        Object groupValue = ((GroupList) match.groupValues()).get(3);
        Object groupValue2 = ((GroupList) match.groupValues()).get(4);
        return new KeyValue(groupValue, groupValue2);
    }
}
