/*
 * An I/O failure reported by the DRM session while a track output reads sample data.
 */
package unnamed;

import java.io.IOException;

public class DrmError extends IOException {
}
