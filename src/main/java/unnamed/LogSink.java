/*
 * Where a logger hands its pending logs to be sent.
 */
package unnamed;

public interface LogSink {
    void send(PendingLog pendingLog);
}
