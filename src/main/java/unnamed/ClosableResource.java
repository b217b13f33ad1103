/*
 * Abstract handle whose close declares no checked exception, for try-with-resources.
 */
package unnamed;

public abstract class ClosableResource implements ReleasableHandle, AutoCloseable {
    @Override
    public abstract void close();
}
