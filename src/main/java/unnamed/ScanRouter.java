/*
 * Routes collected requests into the scan session of its scope.
 */
package unnamed;

public final class ScanRouter {
    public final ScanScope scope;

    public ScanRouter(ScanScope scope) {
        this.scope = scope;
    }
}
