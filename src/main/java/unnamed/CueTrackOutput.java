/*
 * Sits in front of a downstream track output. When the cue decoder factory supports the current
 * format, sample bytes are collected in a growable array, each finished sample is decoded into
 * cues, and downstream receives a rebuilt cue format. Otherwise every call passes straight
 * through. format decides the mode, sampleData and sampleDataFrom append bytes at writeIndex, and
 * sampleMetadata consumes the sample that ends offset bytes before writeIndex.
 */
package unnamed;

import java.io.EOFException;
import java.util.Objects;

public final class CueTrackOutput implements Result2 {
    public ByteStreamDecoder cueDecoder;
    public MediaFormat2 cueFormat;
    public final Result2 downstream;
    public final CueDecoderFactory cueDecoderFactory;
    public int readIndex;
    public int writeIndex;
    public byte[] buffer;
    public final FixedList pending;

    public CueTrackOutput(Result2 result2, CueDecoderFactory cueDecoderFactory) {
        this.downstream = result2;
        this.cueDecoderFactory = cueDecoderFactory;
        this.readIndex = 0;
        this.writeIndex = 0;
        this.buffer = AndroidUtils.EMPTY_BYTES;
        this.pending = new FixedList();
    }

    @Override // unnamed.Result2
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        if (this.cueDecoder == null) {
            this.downstream.sampleMetadata(timeUs, flags, size, offset, cryptoData);
            return;
        }
        Assertions.checkState("DRM on subtitles is not supported", cryptoData == null);
        // The sample is size bytes long and ends offset bytes before writeIndex. With writeIndex
        // 100, size 30 and offset 10, it spans 60 to 90 and readIndex becomes 90.
        int inputBufferEndIndex = (this.writeIndex - offset) - size;
        this.cueDecoder.decodeInto(this.buffer, inputBufferEndIndex, size, FocusState.DEFAULT, new CueCallback(this, timeUs, flags));
        this.readIndex = inputBufferEndIndex + size;
        // Once every written byte has been consumed, both indices go back to 0, so the next sample
        // is written at the start of the buffer.
        if (this.readIndex == this.writeIndex) {
            this.readIndex = 0;
            this.writeIndex = 0;
        }
    }

    @Override // unnamed.Result2
    public final void sampleData(FixedList data, int length, int offset) {
        if (this.cueDecoder == null) {
            this.downstream.sampleData(data, length, offset);
            return;
        }
        ensureCapacity(length);
        data.readBytes(this.buffer, this.writeIndex, length);
        this.writeIndex += length;
    }

    @Override // unnamed.Result2
    public final int sampleDataFrom(DataReader input, int length, boolean allowEndOfInput) throws EOFException, ParserError, DrmError, DecodeError, ExtractorError, ProtocolError, ExtractionError {
        if (this.cueDecoder == null) {
            return this.downstream.sampleDataFrom(input, length, allowEndOfInput);
        }
        ensureCapacity(length);
        int bytesRead = input.read(this.buffer, this.writeIndex, length);
        if (bytesRead == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        this.writeIndex += bytesRead;
        return bytesRead;
    }

    @Override // unnamed.Result2
    public final void format(MediaFormat2 format) {
        Objects.requireNonNull(format.sampleMimeType);
        Assertions.checkArgument(MimeTypes.getTrackType(format.sampleMimeType) == 3);
        // The decoder is recreated only when the format changes; an unsupported format leaves it
        // null, which switches every call back to pass-through.
        if (!format.equals(this.cueFormat)) {
            this.cueFormat = format;
            this.cueDecoder = this.cueDecoderFactory.supportsFormat(format) ? this.cueDecoderFactory.createDecoder(format) : null;
        }
        if (this.cueDecoder == null) {
            this.downstream.format(format);
            return;
        }
        // Downstream gets label set to the normalized cue MIME type, the original sample MIME type
        // as codecName, timeoutUs of Long.MAX_VALUE and the factory's replacement mode.
        StreamConfig2 formatBuilder = format.buildUpon();
        formatBuilder.label = MimeTypes.normalize("application/x-media3-cues");
        formatBuilder.codecName = format.sampleMimeType;
        formatBuilder.timeoutUs = Long.MAX_VALUE;
        formatBuilder.cueMode = this.cueDecoderFactory.getCueReplacementMode(format);
        this.downstream.format(new MediaFormat2(formatBuilder));
    }

    public final void ensureCapacity(int length) {
        // The buffer is reworked only when the tail lacks room. Unread bytes are moved to the
        // front, and a new array of max(2×unread, length+unread) is made only if that exceeds the
        // current length. Example: a 100-byte buffer with readIndex 60, writeIndex 90 and a
        // request of 20 has 30 unread bytes; capacity max(60, 50) = 60 fits, so those bytes shift
        // to the front and writing resumes at 30.
        if (this.buffer.length - this.writeIndex < length) {
            int availableSpace = this.writeIndex - this.readIndex;
            int capacity = Math.max(availableSpace * 2, length + availableSpace);
            byte[] bufferResized = capacity <= this.buffer.length ? this.buffer : new byte[capacity];
            System.arraycopy(this.buffer, this.readIndex, bufferResized, 0, availableSpace);
            this.readIndex = 0;
            this.writeIndex = availableSpace;
            this.buffer = bufferResized;
        }
    }
}
