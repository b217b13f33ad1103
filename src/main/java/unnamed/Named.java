/*
 * Creates crypto engine instances by algorithm name, and gives the option set of a factory.
 */
package unnamed;

public interface Named {
    Object newCryptoInstance(String algorithm);

    Options getFactory();
}
