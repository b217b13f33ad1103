/*
 * CryptoData under the name the onSampleMetadata callers give it.
 */
package unnamed;

public class SampleCryptoInfo extends CryptoData {
}
