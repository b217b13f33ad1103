/*
 * The settings of a kind-8 PluginController's channel.
 */
package unnamed;

public interface ChannelConfig {
}
