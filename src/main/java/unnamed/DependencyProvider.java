/*
 * A provider of one dependency, as the object graph holds it (Dagger's internal Provider, which
 * extends Provider).
 */
package unnamed;

public interface DependencyProvider extends Provider {
}
