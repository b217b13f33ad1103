/*
 * The sample queue of one track: a track output that keeps the samples written to it (their bytes
 * in a SampleDataBuffer, their times, flags and formats in a table) and hands them out in order
 * through read. readPosition counts the samples read since the last discard. Read results are
 * -5 (format read into the holder), -4 (sample or end of stream read into the buffer) and -3
 * (nothing to read); read flags are 1 (peek), 2 (format required) and 4 (omit sample data).
 * DRM is not supported: the two session arguments must be null.
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;

public class MediaSampleQueue extends SampleBuffer {
    public final SampleDataBuffer sampleDataQueue;
    public final ArrayList<QueuedSample> samples = new ArrayList<>();
    public int readPosition;
    public MediaFormat2 upstreamFormat;
    public MediaFormat2 downstreamFormat;

    // One sample of the table: where its bytes start, how many there are, and how to present it.
    public static final class QueuedSample {
        public final long timeUs;
        public final int flags;
        public final int size;
        public final long position;
        public final MediaFormat2 format;

        public QueuedSample(long timeUs, int flags, int size, long position, MediaFormat2 format) {
            this.timeUs = timeUs;
            this.flags = flags;
            this.size = size;
            this.position = position;
            this.format = format;
        }
    }

    public MediaSampleQueue(BufferAllocator allocator, Object drmSessionManager, Object drmEventDispatcher) {
        this.sampleDataQueue = new SampleDataBuffer(allocator);
    }

    @Override
    public synchronized void format(MediaFormat2 format) {
        this.upstreamFormat = format;
    }

    @Override
    public void setFormat(MediaFormat2 format) {
        format(format);
    }

    @Override
    public void sampleData(FixedList data, int length, int flags) {
        this.sampleDataQueue.append(data, length);
    }

    public int readData(DataReader input, int length, boolean allowEndOfInput) throws EOFException, ParserError, DrmError, DecodeError, ExtractorError, ProtocolError, ExtractionError {
        return this.sampleDataQueue.appendFrom(input, length, allowEndOfInput);
    }

    @Override
    public int readSampleData(DataReader input, int length, boolean allowEndOfInput) throws EOFException, ParserError, DrmError, DecodeError, ExtractorError, ProtocolError, ExtractionError {
        return readData(input, length, allowEndOfInput);
    }

    // The sample is size bytes long and ends offset bytes before the last byte written.
    @Override
    public synchronized void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        long position = this.sampleDataQueue.totalBytesWritten - size - offset;
        this.samples.add(new QueuedSample(timeUs + this.offset, flags, size, position, this.upstreamFormat));
    }

    private boolean hasNextSample() {
        return this.readPosition < this.samples.size();
    }

    public synchronized boolean isReady(boolean loadingFinished) {
        if (!hasNextSample()) {
            return loadingFinished || (this.upstreamFormat != null && this.upstreamFormat != this.downstreamFormat);
        }
        return true;
    }

    public int read(PluginBridge formatHolder, SampleBuffer buffer, int readFlags, boolean loadingFinished) {
        QueuedSample sample;
        synchronized (this) {
            if (!hasNextSample()) {
                if (loadingFinished) {
                    buffer.flags = 4;
                    buffer.timeUs = Long.MIN_VALUE;
                    return -4;
                }
                if (this.upstreamFormat != null && ((readFlags & 2) != 0 || this.upstreamFormat != this.downstreamFormat)) {
                    this.downstreamFormat = this.upstreamFormat;
                    formatHolder.format = this.upstreamFormat;
                    return -5;
                }
                return -3;
            }
            sample = this.samples.get(this.readPosition);
            if ((readFlags & 2) != 0 || sample.format != this.downstreamFormat) {
                this.downstreamFormat = sample.format;
                formatHolder.format = sample.format;
                return -5;
            }
            if ((readFlags & 1) == 0) {
                this.readPosition++;
            }
        }
        buffer.flags = sample.flags;
        buffer.timeUs = sample.timeUs;
        if ((readFlags & 4) == 0) {
            buffer.ensureSpaceForWrite(sample.size);
            this.sampleDataQueue.readTo(sample.position, buffer.data, sample.size);
        }
        return -4;
    }

    /**
     * How many samples from the read position to skip to reach timeUs: up to the last key frame
     * at or before it, or all of them when timeUs is past the last sample and allowEndOfQueue.
     */
    public synchronized int getSkipCount(long timeUs, boolean allowEndOfQueue) {
        int count = this.samples.size();
        if (!hasNextSample() || timeUs < this.samples.get(this.readPosition).timeUs) {
            return 0;
        }
        if (allowEndOfQueue && timeUs > this.samples.get(count - 1).timeUs) {
            return count - this.readPosition;
        }
        int skip = 0;
        for (int i = this.readPosition; i < count && this.samples.get(i).timeUs <= timeUs; i++) {
            if ((this.samples.get(i).flags & 1) != 0) {
                skip = i - this.readPosition;
            }
        }
        return skip;
    }

    public synchronized void skip(int count) {
        Checks.checkArgument(count >= 0 && this.readPosition + count <= this.samples.size());
        this.readPosition += count;
    }

    /** Drops the first count samples (all read) and returns the position their bytes end at. */
    public synchronized long discardSamples(int count) {
        Checks.checkArgument(count <= this.readPosition);
        QueuedSample last = this.samples.get(count - 1);
        this.samples.subList(0, count).clear();
        this.readPosition -= count;
        return last.position + last.size;
    }
}
