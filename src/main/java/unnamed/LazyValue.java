/*
 * A value computed by its initializer on first use, once, under a lock; later reads return the
 * same value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValue implements MainViewModel {
    private static final Object UNSET = new Object();
    private Function0 initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object getValue() {
        Object result = this.value;
        if (result != UNSET) {
            return result;
        }
        synchronized (this) {
            if (this.value == UNSET) {
                this.value = this.initializer.invoke();
                // The initializer is dropped once used, so what it holds can be collected.
                this.initializer = null;
            }
            return this.value;
        }
    }

    public final Object get() {
        return getValue();
    }
}
