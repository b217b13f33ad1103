/*
 * A cryptographic key ; subclasses hold its parameters and material.
 */
package unnamed;

public abstract class CryptoKey {
}
