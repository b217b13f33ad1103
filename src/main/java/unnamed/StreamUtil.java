/*
 * Kotlin's stream copy (kotlin.io copyTo) under the name the app's classes call it by: everything
 * left in the input goes to the output.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public abstract class StreamUtil {
    public static long copy(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }
}
