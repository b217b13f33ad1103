/*
 * An int that threads update through UPDATER (decrementAndGet and the like on value), which also
 * serves as a list builder's size, sealed once finished.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class Counter {
    public static final AtomicIntegerFieldUpdater<Counter> UPDATER = AtomicIntegerFieldUpdater.newUpdater(Counter.class, "value");
    public static final Counter EMPTY_COUNTER = new Counter(0);
    public volatile int value;
    public int size;
    public boolean finished;

    public Counter(int value) {
        this.value = value;
    }

    // A finished counter no longer changes.
    public final void flush() {
        if (this.finished) {
            throw new UnsupportedOperationException();
        }
    }
}
