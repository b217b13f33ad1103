/*
 * Callback that receives either a PluginController on success or a Throwable.
 */
package unnamed;

public abstract class ResultCallback {
    public abstract void onSuccess(PluginController pluginController);
    public abstract void onError(Throwable th);
}
