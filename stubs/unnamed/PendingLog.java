/*
 * Stand-in for Play services' pending log event (not served by any registry). A log waiting to be
 * sent: its record (a LogRecord) and the context it was logged in (a LogContext).
 */
package unnamed;

public final class PendingLog {
    public final Object record;
    public final Object context;

    public PendingLog(Object record, Object context) {
        this.record = record;
        this.context = context;
    }
}
