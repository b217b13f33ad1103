/*
 * Stand-in for Play services' copied log event context (not served by any registry). A copy of a
 * LogContext taken when its log is sent, so later changes to the context do not show.
 */
package unnamed;

public final class LogContextSnapshot {
    public final boolean flag;
    public final Boolean flagValue;

    public LogContextSnapshot(LogContext context) {
        this.flag = context.flag;
        this.flagValue = context.flagValue;
    }
}
