/*
 * Buffer helpers that call through java.nio.Buffer, so code built against newer JDKs still runs
 * where ByteBuffer lacks the covariant overrides.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferOps {
    private ByteBufferOps() {
    }

    // Empties the buffer for reuse: position 0, limit at capacity.
    public static void reset(ByteBuffer buffer) {
        ((Buffer) buffer).clear();
    }
}
