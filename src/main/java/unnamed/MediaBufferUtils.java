package unnamed;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Copies the valid region of a codec output buffer into a new byte array.
 */
public abstract class MediaBufferUtils {
    /**
     * This moves the buffer's position to offset and its limit to offset + size, then reads size
     * bytes. For example, offset 4 and size 10 copy bytes 4 to 13 and leave position and limit at
     * 14.
     */
    public static final byte[] copyBufferBytes(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        ((Buffer) buffer).position(bufferInfo.offset);
        ((Buffer) buffer).limit(bufferInfo.offset + bufferInfo.size);
        byte[] array = new byte[bufferInfo.size];
        buffer.get(array);
        return array;
    }
}
