/*
 * Stand-in for Play services' log sender interface (not served by any registry). Where a logger
 * hands its pending logs to be sent.
 */
package unnamed;

public interface LogSink {
    void send(PendingLog pendingLog);
}
