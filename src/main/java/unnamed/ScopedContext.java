/*
 * Reaches the token store through the delegate's module, which must be a TokenManager or the cast
 * throws ClassCastException. checkNotNull guards both the manager and the store it returns.
 */
package unnamed;

public final class ScopedContext {

    public final ScopedContext self = this;
    public final ModuleHolder delegate;

    public ScopedContext(ModuleHolder delegate) {
        this.delegate = delegate;
    }

    public final TokenStore resolveTokenStore() {
        Object tsField = this.delegate.module;
        TokenManager tokenManager = (TokenManager) tsField;

        Checks.checkNotNull(tokenManager);

        TokenStore tokenStore = tokenManager.getStore();

        Checks.checkNotNull(tokenStore);

        return tokenStore;
    }
}
