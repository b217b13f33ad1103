/*
 * The value a frame's deferred result completes with.
 */
package unnamed;

public final class CompletedValue {
    public final Object value;

    public CompletedValue(Object value) {
        this.value = value;
    }
}
