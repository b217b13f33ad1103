/*
 * The messenger side a kind-8 PluginController receives channel messages from.
 */
package unnamed;

public interface ChannelSource {
}
