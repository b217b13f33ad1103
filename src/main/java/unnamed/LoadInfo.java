/*
 * One load of media data: the URI it read and how many bytes, over how many milliseconds.
 */
package unnamed;

import android.net.Uri;

public final class LoadInfo {
    public final Uri uri;
    public final long bytesLoaded;
    public final long loadDurationMs;

    public LoadInfo(Uri uri, long bytesLoaded, long loadDurationMs) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
        this.loadDurationMs = loadDurationMs;
    }
}
