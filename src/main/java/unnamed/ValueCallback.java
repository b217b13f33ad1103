/*
 * Told a value once it is known.
 */
package unnamed;

public interface ValueCallback {
    void onValue(Object value);
}
