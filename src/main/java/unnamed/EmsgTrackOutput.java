/*
 * A track output that stores samples in a MediaSampleQueue. After each sample's metadata it drains
 * the ready samples and decodes each one as an event message. For scheme
 * "urn:mpeg:dash:event:2012" with value 1, 2 or 3, it parses the message data as an xs:dateTime
 * and sends the sample time and that expiry to mediaSource.handler. It then discards the samples
 * it has read. Data, reads and format pass straight to the queue.
 */
package unnamed;

import android.os.Handler;

import java.io.EOFException;

public final class EmsgTrackOutput implements Result2 {
  public final EmsgEventHandler mediaSource;
  public final PluginBridge sampleHolder;
  public final SampleInputBuffer inputBuffer;
  public final MediaSampleQueue sampleQueue;

  /**
   * Starts at -9223372036854775807 (Long.MIN_VALUE + 1), the same sentinel this class uses for an
   * unset time.
   */
  public long pendingEventTimeUs;

  public EmsgTrackOutput(EmsgEventHandler mediaSource, BufferAllocator allocator) {
    this.mediaSource = mediaSource;
    this.sampleQueue = new MediaSampleQueue(allocator, null, null);
    this.sampleHolder = new PluginBridge(21, (byte) 0);
    this.inputBuffer = new SampleInputBuffer(1);
    this.pendingEventTimeUs = -9223372036854775807L;
  }

  @Override
  public final void onSampleMetadata(
      long timesUs, int sampleFlags, int sampleSize, int stsPosition, SampleCryptoInfo cryptoData) {
    sampleQueue.sampleMetadata(timesUs, sampleFlags, sampleSize, stsPosition, cryptoData);

    // The single inputBuffer is reused for every sample, so it is cleared before each read and
    // flipped before decoding.
    while (sampleQueue.isReady(false)) {
      SampleInputBuffer decoderInputBuffer = inputBuffer;
      decoderInputBuffer.clear();
      // -4 signals that a sample was read into the buffer
      if (sampleQueue.read(sampleHolder, decoderInputBuffer, 0, false) == -4) {
        decoderInputBuffer.flip();
      } else {
        decoderInputBuffer = null;
      }
      if (decoderInputBuffer == null) {
        continue;
      }

      // Read before decoding, so the event is stamped with the sample's own presentation time.
      long eventTimeUs = decoderInputBuffer.timeUs;
      MetadataBundle eventMessage = mediaSource.decoder.decode(decoderInputBuffer);
      if (eventMessage == null) {
        continue;
      }

      // Only the first entry of a decoded message is checked; other entries are ignored.
      Chunk entry = (Chunk) eventMessage.entries[0];
      String schemeIdUri = entry.schemeId;
      String value = entry.value;
      if (!("urn:mpeg:dash:event:2012".equals(schemeIdUri)
          && ("1".equals(value) || "2".equals(value) || "3".equals(value)))) {
        continue;
      }

      long expiryTimeUs = -9223372036854775807L;
      try {
        expiryTimeUs = MediaUtil.parseXsDateTime(MediaUtil.fromUtf8Bytes(entry.data));
      } catch (MediaParseException e) {
        // an unparseable date leaves the event unset, so it is skipped
      }

      // A missing or unparseable date leaves the sentinel in place, and such events are never
      // sent.
      if (expiryTimeUs == -9223372036854775807L) {
        continue;
      }
      EmsgEventInfo eventMessageDecoder = new EmsgEventInfo(eventTimeUs, expiryTimeUs);
      Handler handler = mediaSource.handler;
      // Posted as message code 1, so the media source handles it on its handler's thread and not
      // the loading thread.
      handler.sendMessage(handler.obtainMessage(1, eventMessageDecoder));
    }

    MediaSampleQueue queue = sampleQueue;
    SampleDataBuffer dataBuffer = queue.sampleDataQueue;
    long discardPosition;
    // The read position is taken and the read samples are discarded while holding the queue's
    // lock. When nothing was read, readPosition is 0 and -1 is passed on instead.
    synchronized (queue) {
      int readPosition = queue.readPosition;
      if (readPosition == 0) {
        discardPosition = -1L;
      } else {
        discardPosition = queue.discardSamples(readPosition);
      }
    }
    // Frees the data buffer only up to the position returned for the discarded samples, outside
    // the queue lock.
    dataBuffer.discardDownstreamTo(discardPosition);
  }

  @Override
  public final void appendData(FixedList fixedArray, int size, int sampleFrameFlags) {
    sampleQueue.sampleData(fixedArray, size, 0);
  }

  @Override
  public final int readSampleData(DataReader dataReader, int size, boolean sampleCount)
      throws EOFException, ParserError, DrmError, DecodeError, ExtractorError, ProtocolError, ExtractionError {
    return sampleQueue.readData(dataReader, size, sampleCount);
  }

  @Override
  public final void setFormat(MediaFormat2 format) {
    sampleQueue.format(format);
  }
}
