/*
 * Stand-in for the Play services transport's TransportFactory (not served by any registry). A
 * factory of transports to one destination of the transport runtime.
 */
package unnamed;

public final class TransportFactoryHandle {
    public final TransportRuntimeAccess runtime;
    public final LogDestination destination;

    public TransportFactoryHandle(TransportRuntimeAccess runtime, LogDestination destination) {
        this.runtime = runtime;
        this.destination = destination;
    }
}
