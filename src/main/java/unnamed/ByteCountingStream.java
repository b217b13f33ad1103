/*
 * An output stream that keeps no bytes and only counts them in byteCount, so that a nested
 * message's length can be measured before it is written. kind tells the counters apart and
 * changes nothing here.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public final int kind;
    public long byteCount;

    public ByteCountingStream(int kind) {
        this.kind = kind;
    }

    @Override
    public final void write(int b) {
        this.byteCount++;
    }

    @Override
    public final void write(byte[] b) {
        this.byteCount += b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        if (off < 0 || len < 0 || off > b.length - len) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += len;
    }
}
