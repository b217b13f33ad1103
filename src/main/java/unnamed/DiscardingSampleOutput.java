package unnamed;

import java.io.EOFException;

/**
 * Accepts track output and throws it all away, reporting only how many bytes it consumed. Format
 * and metadata calls do nothing. appendSampleData skips the given byte count in the data.
 */
public final class DiscardingSampleOutput implements TrackSampleOutput {
    /**
     * A shared scratch buffer that every read overwrites, so at most 4096 bytes are taken per
     * call.
     */
    public final byte[] buffer = new byte[4096];

    @Override // unnamed.TrackSampleOutput
    public final void setFormat(MediaFormat2 format) {
    }

    @Override // unnamed.TrackSampleOutput
    public final void sampleMetadata(long j, int i, int i2, int i3, EncryptionData encryptionData) {
    }

    @Override // unnamed.TrackSampleOutput
    public final void appendSampleData(FixedList data, int i, int i2) {
        data.skip(i);
    }

    @Override // unnamed.TrackSampleOutput
    public final int readSampleData(DataReader input, int i, boolean z) throws EOFException, ParserError, DrmError, DecodeError, ExtractorError, ProtocolError, ExtractionError {
        byte[] bArr = this.buffer;
        int i2 = input.read(bArr, 0, Math.min(bArr.length, i));
        // -1 from the input means end of input. It is passed back only when the caller set the
        // flag to allow it; otherwise an EOFException is thrown.
        if (i2 != -1) {
            return i2;
        }
        if (z) {
            return -1;
        }
        throw new EOFException();
    }
}
