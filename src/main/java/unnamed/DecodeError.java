/*
 * An I/O failure reported by the decoder while a track output reads sample data.
 */
package unnamed;

import java.io.IOException;

public class DecodeError extends IOException {
}
