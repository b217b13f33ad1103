/*
 * A bound service as its connector sees it: whether it is connected, and the transport its
 * commands go through.
 */
package unnamed;

public final class ServiceConnector {
    public final ServiceCommand.Transport transport;
    public volatile boolean connected;

    public ServiceConnector(ServiceCommand.Transport transport) {
        this.transport = transport;
    }
}
