/*
 * A registered remote method: its payload (the RemoteCall to run, or the features the call
 * needs), the registration it came from, and whether missing features are resolved on their own.
 */
package unnamed;

public final class MethodRegistration {
    public final Object payload;
    public final Object source;
    public final boolean autoResolve;

    public MethodRegistration(Object payload, Object source, boolean autoResolve) {
        this.payload = payload;
        this.source = source;
        this.autoResolve = autoResolve;
    }
}
