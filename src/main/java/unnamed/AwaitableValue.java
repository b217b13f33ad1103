/*
 * A value that coroutines await: await suspends until it is there, and onAwait is the select
 * clause that waits for it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface AwaitableValue {
    Object await(Continuation continuation);

    PluginController onAwait();
}
