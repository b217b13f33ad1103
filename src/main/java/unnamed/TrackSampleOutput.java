/*
 * A track output under the names a chunk's sample queues use: setFormat and readSampleData as in
 * Result2, appendSampleData for sampleData, and sampleMetadata taking EncryptionData. The
 * defaults hand these names on to Result2's, so an output answers either naming.
 */
package unnamed;

public interface TrackSampleOutput extends Result2 {
    default void appendSampleData(FixedList data, int length, int flags) {
        sampleData(data, length, flags);
    }

    default void sampleMetadata(long timeUs, int flags, int size, int offset, EncryptionData encryptionData) {
        sampleMetadata(timeUs, flags, size, offset, (CryptoData) encryptionData);
    }
}
