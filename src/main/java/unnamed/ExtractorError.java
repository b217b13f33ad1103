/*
 * An I/O failure reported by the extractor while a track output reads sample data.
 */
package unnamed;

import java.io.IOException;

public class ExtractorError extends IOException {
}
