/*
 * Creates an object for an algorithm name using a given security Provider.
 */
package unnamed;

import java.security.Provider;

public interface ProviderFactory {
    Object createProvider(String algorithm, Provider provider);
}
