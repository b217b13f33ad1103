/*
 * A bound service as a bridge sees it: whether it is connected, and the transport its commands go
 * through.
 */
package unnamed;

public final class ServiceBridge {
    public final ServiceCommand.Transport transport;
    public volatile boolean connected;

    public ServiceBridge(ServiceCommand.Transport transport) {
        this.transport = transport;
    }
}
