/*
 * Stand-in for the Play services transport's TransportBackend (not served by any registry). An
 * event transport backend (the Play services transport's TransportBackend): what a
 * CctBackendFactory named in the manifest creates and BackendRegistry caches by name. No caller
 * sends through it yet, so it declares no members.
 */
package unnamed;

public interface EventBackend {
}
