/*
 * An I/O failure reported by the sample extraction while a track output reads sample data.
 */
package unnamed;

import java.io.IOException;

public class ExtractionError extends IOException {
}
