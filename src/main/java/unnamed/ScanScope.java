/*
 * A scan session together with the context it runs in.
 */
package unnamed;

public final class ScanScope {
    public final SessionState session;
    public final ScanContext context;

    public ScanScope(SessionState session, ScanContext context) {
        this.session = session;
        this.context = context;
    }
}
