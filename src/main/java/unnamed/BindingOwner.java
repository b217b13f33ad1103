/*
 * Owns bindings and the factory that makes a value for one of them in its scope.
 */
package unnamed;

public final class BindingOwner {
    public final Factory factory;

    public interface Factory {
        Object create(ScopedContainer container);
    }

    public BindingOwner(Factory factory) {
        this.factory = factory;
    }
}
