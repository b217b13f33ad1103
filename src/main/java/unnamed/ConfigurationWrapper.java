/*
 * Coroutine context element stored under the key passed in; clone returns duplicate() rather than
 * a field copy.
 */
package unnamed;

public final class ConfigurationWrapper extends AbstractContextElement implements CoroutineElement {
    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public ConfigurationWrapper(ContextKey key) {
        super(key);
    }
}
