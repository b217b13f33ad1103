/*
 * A span of time in epoch milliseconds, both ends included.
 */
package unnamed;

public final class DateWindow {
    public final long start;
    public final long end;

    public DateWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
