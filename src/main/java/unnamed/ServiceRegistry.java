/*
 * The shared scan session of SharedServices, by kind: the BleScanCallback that reports to it and
 * the executor its work runs on.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceRegistry extends ScanSession {
    public final int kind;
    public BleScanCallback scanCallback;
    public Executor executor;

    public ServiceRegistry(int kind) {
        this.kind = kind;
    }
}
