/*
 * Gives a WebView plugin object access to the registrar it reports through.
 */
package unnamed;

public final class InstanceHolder {
    public final ProxyRegistrar client;

    public InstanceHolder(ProxyRegistrar client) {
        this.client = client;
    }
}
