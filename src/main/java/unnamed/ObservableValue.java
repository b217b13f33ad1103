/*
 * A value that readers can watch: each set replaces it and is seen by later reads on any thread.
 */
package unnamed;

public final class ObservableValue {
    public volatile Object value;

    public ObservableValue(Object value) {
        this.value = value;
    }
}
