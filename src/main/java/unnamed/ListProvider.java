/*
 * Makes the shared counters and observable values that the callers start from an initial value.
 */
package unnamed;

public final class ListProvider {
    public static Counter of(int value) {
        return new Counter(value);
    }

    public static ObservableValue create(Object value) {
        return new ObservableValue(value);
    }
}
