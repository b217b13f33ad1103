/*
 * The connected Play services client a remote call runs against.
 */
package unnamed;

public final class ClientContext {
    public final com.google.android.gms.common.internal.a client;

    public ClientContext(com.google.android.gms.common.internal.a client) {
        this.client = client;
    }
}
