/*
 * A camera capture session and the streams it feeds.
 */
package unnamed;

import java.util.HashSet;

public final class CaptureSession {
    public final HashSet<SessionStream> streams = new HashSet<>();
}
