/*
 * Holds the callback a list result is delivered to.
 */
package unnamed;

public final class ListCallbackHolder {
    public final Callback callback;

    public ListCallbackHolder(Callback callback) {
        this.callback = callback;
    }
}
