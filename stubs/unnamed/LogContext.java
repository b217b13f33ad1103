/*
 * Stand-in for Play services' log event context (not served by any registry). The context a log was
 * made in: a flag, and the same flag as a value that may be unset (null).
 */
package unnamed;

public final class LogContext {
    public boolean flag;
    public Boolean flagValue;
}
