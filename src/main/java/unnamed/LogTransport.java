/*
 * Turns a pending log into an encoded event and hands it to an uploader. The constructor
 * initializes the transport runtime and prepares a lazily created uploader. send first stamps the
 * log's context and snapshots it into the record. It then encodes a LogBatch with the encoders
 * that LogEncoderConfig registers and uploads the bytes at very low priority.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogTransport implements LogSink {
    /**
     * Lazily yields the LogUploader used by send, built from the factory with provider kind 3.
     */
    public final LazyValue queue;
    public final LogConfig callback;

    public LogTransport(Context context, LogConfig config) {
        this.callback = config;
        LogDestination destination = LogDestination.INSTANCE;
        TransportRuntimeAccess.initialize(context);
        TransportFactoryHandle factory = TransportRuntimeAccess.get().newFactory(destination);
        if (LogDestination.SUPPORTED_ENCODINGS.contains(new EncodingName("json"))) {
            new LazyValue(new TransportProvider(factory, 2));
        }
        this.queue = new LazyValue(new TransportProvider(factory, 3));
    }

    @Override
    public final void send(PendingLog pendingLog) {
        LogConfig config = this.callback;
        config.getClass();
        LogUploader uploader = (LogUploader) this.queue.get();
        config.getClass();
        LogEncoderConfig encoderConfig = LogEncoderConfig.INSTANCE;
        // Both context flags are cleared before the snapshot is taken, so the copy stored in the
        // record carries the cleared values.
        LogRecord record = (LogRecord) pendingLog.record;
        ((LogContext) pendingLog.context).flag = false;
        LogContext logContext = (LogContext) pendingLog.context;
        logContext.flagValue = Boolean.FALSE;
        record.contextSnapshot = new LogContextSnapshot(logContext);
        try {
            // Declares the UTF-8 failure so that the catch below stays valid.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            LogEncoderConfig.prepare();
            LogBatch batch = new LogBatch(record);
            MultiSlot registry = new MultiSlot(3);
            encoderConfig.configure(registry);
            // configure fills three slots: message encoders, value encoders and a fallback. The
            // maps are copied into new HashMaps for the writer.
            HashMap hashMap = new HashMap((HashMap) registry.first);
            HashMap hashMap2 = new HashMap((HashMap) registry.second);
            FallbackEncoder fallbackEncoder = (FallbackEncoder) registry.third;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                ProtobufDataEncoder writer = new ProtobufDataEncoder(byteArrayOutputStream, hashMap, hashMap2, fallbackEncoder);
                // The lookup is keyed by the LogBatch class itself, so an encoder registered under
                // any other class is not found.
                ValueEncoder encoder = (MessageEncoder) hashMap.get(LogBatch.class);
                if (encoder == null) {
                    throw new EncoderMissingException("No encoder for ".concat(String.valueOf(LogBatch.class)));
                }
                encoder.encode(batch, writer);
            } catch (IOException unused) {
            }
            // The array is taken after encoding finished, so it holds the whole batch as written
            // so far.
            uploader.upload(new EncodedEvent(byteArrayOutputStream.toByteArray(), SendPriority.VERY_LOW));
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
