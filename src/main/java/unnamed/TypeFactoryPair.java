/*
 * Immutable pairing of a class with an InstanceFactory.
 */
package unnamed;

public final class TypeFactoryPair {
    public final InstanceFactory factory;
    public final Class type;
    public TypeFactoryPair(Class type, InstanceFactory factory) {
        this.factory = factory;
        this.type = type;
    }
}
