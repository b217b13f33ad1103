/*
 * The message types a kind-8 PluginController's channel carries.
 */
package unnamed;

public interface MessageTypeHolder {
}
