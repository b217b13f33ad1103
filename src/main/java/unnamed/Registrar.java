/*
 * Registers a selector callback for the lifetime of a camera session.
 */
package unnamed;

public final class Registrar {
    public final SelectorCallback callback;

    public Registrar(SelectorCallback callback) {
        this.callback = callback;
    }
}
