/*
 * Receives a track's samples: its format, the sample bytes and each sample's metadata. The
 * implementors name these calls in two ways (format/sampleData/sampleDataFrom/sampleMetadata and
 * setFormat/appendData/readSampleData/onSampleMetadata); each one answers the names it has, and
 * the others throw UnsupportedOperationException.
 */
package unnamed;

import java.io.EOFException;

public interface Result2 {
    default void format(MediaFormat2 format) {
        throw new UnsupportedOperationException();
    }

    default void sampleData(FixedList data, int length, int offset) {
        throw new UnsupportedOperationException();
    }

    default int sampleDataFrom(DataReader input, int length, boolean allowEndOfInput) throws EOFException, ParserError, DrmError, DecodeError, ExtractorError, ProtocolError, ExtractionError {
        throw new UnsupportedOperationException();
    }

    default void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        throw new UnsupportedOperationException();
    }

    default void setFormat(MediaFormat2 format) {
        throw new UnsupportedOperationException();
    }

    default void appendData(FixedList data, int length, int offset) {
        throw new UnsupportedOperationException();
    }

    default int readSampleData(DataReader input, int length, boolean allowEndOfInput) throws EOFException, ParserError, DrmError, DecodeError, ExtractorError, ProtocolError, ExtractionError {
        throw new UnsupportedOperationException();
    }

    default void onSampleMetadata(long timeUs, int flags, int size, int offset, SampleCryptoInfo cryptoData) {
        throw new UnsupportedOperationException();
    }
}
