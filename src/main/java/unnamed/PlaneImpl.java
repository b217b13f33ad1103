/*
 * One plane of a YUV frame over its buffer. The luma plane, built as (rowStride, buffer), has one
 * byte per pixel; a chroma plane, built as (buffer, rowStride), shares its rows with the other
 * chroma plane (interleaved U and V), so its pixels are two bytes apart.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PlaneImpl implements ResultListener2 {
    public final ByteBuffer buffer;
    public final int rowStride;
    public final int pixelStride;

    public PlaneImpl(int rowStride, ByteBuffer buffer) {
        this.buffer = buffer;
        this.rowStride = rowStride;
        this.pixelStride = 1;
    }

    public PlaneImpl(ByteBuffer buffer, int rowStride) {
        this.buffer = buffer;
        this.rowStride = rowStride;
        this.pixelStride = 2;
    }

    @Override
    public int getPixelStride2() {
        return pixelStride;
    }

    @Override
    public int getRowStride2() {
        return rowStride;
    }

    @Override
    public ByteBuffer getBuffer2() {
        return buffer;
    }
}
