/*
 * A plain holder of one shared mutable value under the name PluginController uses: TimeoutHolder's
 * holder role.
 */
package unnamed;

public final class ValueHolder extends TimeoutHolder {
}
