/*
 * Stand-in for Play services' log event record (not served by any registry). One log as it is sent;
 * contextSnapshot is the context it was logged in, copied at send time.
 */
package unnamed;

public final class LogRecord {
    public LogContextSnapshot contextSnapshot;
}
