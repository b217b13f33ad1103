/*
 * A state value that is changed by compare-and-set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds one volatile value that callers replace through compareAndSet, so an update lands only if
 * the value is still the one expected.
 */
public class AtomicState {
    private static final AtomicReferenceFieldUpdater<AtomicState, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "value");

    public volatile Object value;

    public AtomicState(Object value) {
        this.value = value;
    }

    public final boolean compareAndSet(Object expect, Object update) {
        // The comparison is by reference, not equals; on a mismatch it returns false and leaves
        // value unchanged.
        return UPDATER.compareAndSet(this, expect, update);
    }
}
