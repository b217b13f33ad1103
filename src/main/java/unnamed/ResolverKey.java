/*
 * A stream's configuration, the key its id is resolved by.
 */
package unnamed;

public interface ResolverKey {}
