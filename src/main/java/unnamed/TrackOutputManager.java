/*
 * Routes track events into per-track sample buffers and passes frames to a sink. The constructor
 * builds bufferMap and collects the source's Track objects for its keys. Every handler then finds
 * buffers by wrapping raw ints in new TrackId and SampleKey objects, so those types must compare
 * by value. On each batch, the data goes to the shared sampleBuffer first, then to each
 * completion's own buffer, and only after that is the frame submitted. close releases the sink,
 * the shared buffer and every per-track buffer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TrackOutputManager implements AutoCloseable, TrackEventListener {
    public final TrackSource source;
    public final TrackSink sink;
    public final SampleBuffer sampleBuffer;
    /**
     * Keyed by TrackId. Each value is a Map from SampleKey to SampleBuffer, which is how close and
     * the event handlers cast it.
     */
    public final LinkedHashMap bufferMap;
    /**
     * Holds the Track objects resolved for the keys of bufferMap, not the ids, and is handed to
     * every StreamBatch.
     */
    public final Set trackIds;
    public final LocationMethodHandler guard;

    public TrackOutputManager(TrackSource trackSource, TrackSink trackSink) {
        source = trackSource;
        sink = trackSink;
        sampleBuffer = new SampleBuffer(SampleBufferKind.DEFAULT);
        TrackMap tracks = trackSource.tracks;
        LinkedHashMap map = new LinkedHashMap<>(MapSizing.capacity(tracks.count));
        Iterator iterator = ((TrackEntrySet) tracks.entrySet()).iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            entry.getKey();
            int id = ((TrackId) entry.getKey()).value;
            ClosableResource value = (ClosableResource) entry.getValue();
            if (trackSource.findTrack(id) == null) {
                Errors.failState("Required value was null.");
                throw null;
            }
            trackSource.openTrack(id);
            throw null;
        }
        bufferMap = map;

        Set keys = bufferMap.keySet();
        ArrayList tracksList = new ArrayList<>(CollectionSizes.sizeOrDefault(keys));

        // Every key must resolve in the source. A missing track fails the state check instead of
        // being skipped.
        for (TrackId id : (Set<TrackId>) keys) {
            Track track = this.source.findTrack(id.value);
            if (track == null) {
                Errors.failState("Required value was null.");
                throw null;
            }

            tracksList.add(track);
        }

        this.trackIds = CollectionUtil.toSet(tracksList);
        guard = new LocationMethodHandler(4);
    }

    @Override
    public void close() {
        // The sink closes before any buffer. Nothing is caught, so an exception from one close
        // stops the closes after it.
        sink.close();
        this.sampleBuffer.close();

        for (Map buffers : (Collection<Map>) this.bufferMap.values()) {
            for (SampleBuffer buffer : (Collection<SampleBuffer>) buffers.values()) {
                buffer.close();
            }
        }

    }

    @Override
    public void onTrackUpdate(Request2 request, long time, int trackId, int key) {
        Map buffers = (Map) this.bufferMap.get(new TrackId(trackId));
        // Updates for a track with no entry in bufferMap are ignored without any check.
        if (buffers != null) {
            if (this.source.openTrack(trackId) == null) {
                Errors.failState("Required value was null.");
            } else {
                // The key must already be registered for this track, and an unknown key fails the
                // check rather than adding a buffer. When it passes, every buffer of the track
                // advances to time, not only the one for key.
                if (!buffers.containsKey(new SampleKey(key))) {
                    Errors.failState("Check failed.");
                } else {
                    for (SampleBuffer buffer : (Collection<SampleBuffer>) buffers.values()) {
                        buffer.advanceTo(time);
                    }

                }
            }
        }
    }

    @Override
    public void onBatchComplete(Request2 request, long start, long end) {
        StreamBatch batch = new StreamBatch(request, start, end, this.trackIds);
        // The shared buffer takes the whole start..end batch before any per-track buffer is
        // written.
        this.sampleBuffer.write(start, end, start, batch.data);

        EntryList entries = batch.entries;
        int count = entries.count();
        for (int i = 0; i < count; i++) {
            StreamCompletion completion = (StreamCompletion) entries.get(i);
            Map buffers = (Map) this.bufferMap.get(new TrackId(completion.trackId));
            // A missing track or key returns at once. Later completions are not written, the frame
            // is not submitted and completionBatch never completes.
            if (buffers == null) {
                Errors.failState("Required value was null.");
                return;
            }

            Object found = buffers.get(new SampleKey(completion.key));
            if (found == null) {
                Errors.failState("Required value was null.");
                return;
            }

            SampleBuffer buffer = (SampleBuffer) found;
            buffer.write(start, end, end, completion);
            // A track that the request's map no longer contains also has its buffer advanced to
            // batch.result after the write.
            if (!request.getTrackMap().keySet().contains(new TrackId(completion.trackId))) {
                buffer.advanceTo(batch.result);
            }
        }

        StreamCompletionBatch completionBatch = new StreamCompletionBatch(batch);

        // A suppressed request still completes its batch; only the frame submission is skipped.
        if (!request.isSuppressed()) {
            this.sink.submit(request.getFrame());
        }

        completionBatch.complete();
    }

    @Override
    public void onReadComplete(Request2 request, long time, ReadState state) {
        ListBuffer listBuffer = new ListBuffer(10);
        this.sampleBuffer.record(time, listBuffer);
        // At end of stream the buffers stay where they are. Otherwise every buffer of each track
        // in the request advances to time, and tracks with no buffers are skipped.
        if (!state.isEof()) {
            for (TrackId id : (Set<TrackId>) request.getTrackMap().keySet()) {
                Map buffers = (Map) this.bufferMap.get(new TrackId(id.value));
                if (buffers != null) {
                    for (SampleBuffer buffer : (Collection<SampleBuffer>) buffers.values()) {
                        buffer.advanceTo(time);
                    }
                }
            }
        }

    }

    @Override
    public void onChunk(Request2 request, long time, SampleChunk chunk) {
        // Chunks go only to the shared buffer, never to a per-track one.
        this.sampleBuffer.record(time, chunk);
    }

    @Override
    public void onFrame(Frame frame) {
        this.sink.submit(frame);
    }
}
