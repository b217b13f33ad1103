/*
 * The part of a URI a chunk loads: length bytes from position, or to the end when length is -1.
 */
package unnamed;

import android.net.Uri;

public final class ChunkDataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public ChunkDataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }

    // The same range without its first offset bytes.
    public ChunkDataSpec subrange(long offset) {
        long remaining = this.length == -1L ? -1L : this.length - offset;
        return offset == 0L ? this : new ChunkDataSpec(this.uri, this.position + offset, remaining);
    }
}
