/*
 * The camera list a device reports is smaller than it should be; reportedCount is how many cameras
 * it did report.
 */
package unnamed;

public final class CameraUnderreportException extends Exception {
    public final int reportedCount;

    public CameraUnderreportException(String message, int reportedCount) {
        super(message);
        this.reportedCount = reportedCount;
    }
}
