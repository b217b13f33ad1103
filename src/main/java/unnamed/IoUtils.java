/*
 * Static helpers for closing, converting, copying and matching byte data.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public abstract class IoUtils {
    /**
     * Closes a non-null argument and swallows checked exceptions from close, while runtime
     * exceptions still reach the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An int[] is widened into a new long[] element by element, and a long[] comes back as the
     * same array. Any other input, null included, gives null.
     */
    public static long[] toLongArray(Serializable data) {
        if (!(data instanceof int[])) {
            if (data instanceof long[]) {
                return (long[]) data;
            }
            return null;
        }
        int[] intData = (int[]) data;
        long[] longData = new long[intData.length];
        for (int i = 0; i < intData.length; i++) {
            longData[i] = intData[i];
        }
        return longData;
    }

    /**
     * Copies exactly count bytes in chunks of at most 8192; for count 10000 it reads 8192 and then
     * 1808. A read that returns fewer bytes than asked counts as failure: failIo is called and the
     * method returns, and earlier chunks stay written. A count of zero or less copies nothing.
     */
    public static void copyExactly(OrderedByteInputStream source, OrderedByteOutputStream target, int count) throws IOException {
        byte[] buffer = new byte[8192];
        while (count > 0) {
            int chunk = Math.min(count, 8192);
            int copied = source.read(buffer, 0, chunk);
            if (copied != chunk) {
                LocationMethodHandler.failIo("Failed to copy the given amount of bytes from the inputstream to the output stream.");
                return;
            } else {
                count -= copied;
                target.write(buffer, 0, copied);
            }
        }
    }

    /**
     * Copies until read returns -1; neither stream is closed or flushed here.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int bytesRead = input.read(buffer);
            if (bytesRead != -1) {
                output.write(buffer, 0, bytesRead);
            } else {
                return;
            }
        }
    }

    /**
     * A null prefix gives false and an empty one gives true. A prefix longer than the array fails
     * before any byte is compared.
     */
    public static boolean startsWith(byte[] array, byte[] prefix) {
        if (prefix == null || array.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (array[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
