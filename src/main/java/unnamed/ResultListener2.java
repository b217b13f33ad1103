/*
 * One plane of an image: its pixel and row strides and the buffer holding its bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ResultListener2 {
    int getPixelStride2();

    int getRowStride2();

    ByteBuffer getBuffer2();
}
