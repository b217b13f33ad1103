/*
 * The encryption of a sample given with its metadata; null for clear samples.
 */
package unnamed;

public class CryptoData {
}
