/*
 * One backup file found in the picked folder: its display name, document URI, category and
 * timestamp.
 */
package unnamed;

import android.net.Uri;

public final class BackupEntry {
    public final String fileName;
    public final Uri uri;
    public final String kind;
    public final String timestamp;

    public BackupEntry(String fileName, Uri uri, String kind, String timestamp) {
        this.fileName = fileName;
        this.uri = uri;
        this.kind = kind;
        this.timestamp = timestamp;
    }
}
