/*
 * One command for a bound service, sent through the service's transport.
 */
package unnamed;

public final class ServiceCommand {
    // Sends commands to the service; a RuntimeException means the send failed.
    public interface Transport {
        void send(ServiceCommand command);
    }

    public final String name;
    public final Object argument;

    public ServiceCommand(String name, Object argument) {
        this.name = name;
        this.argument = argument;
    }
}
