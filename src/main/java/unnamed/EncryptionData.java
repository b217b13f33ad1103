/*
 * CryptoData under the name TrackSampleOutput.sampleMetadata gives it.
 */
package unnamed;

public class EncryptionData extends CryptoData {
}
