/*
 * A task scheduled to run at a time, in nanoseconds; entries sort by that time.
 */
package unnamed;

public abstract class ScheduledEntry implements Runnable, Comparable<ScheduledEntry> {
    public final long nanoTime;

    public ScheduledEntry(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public final int compareTo(ScheduledEntry other) {
        return Long.compare(nanoTime, other.nanoTime);
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanoTime + "]";
    }
}
