/*
 * Refuses every allocation, throwing UnsupportedOperationException that names the requested class.
 */
package unnamed;

public final class UnsafeInstanceAllocator extends MethodBase {
    @Override
    public final Object allocateInstance(Class c) {
        throw new UnsupportedOperationException("Cannot allocate " + c);
    }
}
