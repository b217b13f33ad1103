/*
 * One binding in the scope of its owner, handed to the owner's factory.
 */
package unnamed;

public final class ScopedContainer {
    public final BindingOwner owner;
    public final Binding binding;

    public ScopedContainer(BindingOwner owner, Binding binding) {
        this.owner = owner;
        this.binding = binding;
    }
}
