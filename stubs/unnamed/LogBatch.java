/*
 * Stand-in for Play services' log request message (not served by any registry). The message a log
 * transport encodes and uploads: the one record it sends.
 */
package unnamed;

public final class LogBatch {
    public final LogRecord record;

    public LogBatch(LogRecord record) {
        this.record = record;
    }
}
