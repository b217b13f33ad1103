/*
 * An I/O failure reported by the streaming protocol while a track output reads sample data.
 */
package unnamed;

import java.io.IOException;

public class ProtocolError extends IOException {
}
