/*
 * What a ScopeHolder is handed its plugins from; it only checks that one was given.
 */
package unnamed;

public interface PluginProvider {
}
