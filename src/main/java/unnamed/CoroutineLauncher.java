/*
 * kotlinx's launch under the name PluginController calls it by: Coroutines.launch.
 */
package unnamed;

public abstract class CoroutineLauncher extends Coroutines {
}
