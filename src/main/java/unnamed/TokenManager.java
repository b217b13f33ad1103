/*
 * A module that keeps a token store.
 */
package unnamed;

public interface TokenManager {
    TokenStore getStore();
}
