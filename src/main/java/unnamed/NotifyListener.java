/*
 * Takes each value a source emits.
 */
package unnamed;

public interface NotifyListener {
    void onValue(Object value);
}
