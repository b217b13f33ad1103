/*
 * Each get asks the owner's factory to create an object from a new ScopedContainer of the owner
 * and the binding.
 */
package unnamed;

public final class ProviderSupplier implements ValueSupplier {
    public final Binding binding;
    public final BindingOwner owner;

    public ProviderSupplier(Binding binding, BindingOwner owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        BindingOwner owner = this.owner;
        return owner.factory.create(new ScopedContainer(owner, this.binding));
    }
}
