/*
 * The options a scan session's requests are built with.
 */
package unnamed;

public final class ScanOptions {
}
