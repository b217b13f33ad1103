/*
 * Collects the requests a scan is to run.
 */
package unnamed;

public interface ScanSource {
    RequestList collect();
}
