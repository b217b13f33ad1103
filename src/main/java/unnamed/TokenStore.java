/*
 * Where a module's tokens are kept.
 */
package unnamed;

public interface TokenStore {}
