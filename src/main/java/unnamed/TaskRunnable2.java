/*
 * Runnable that carries a target, a payload and a timestamp, and when run performs one of four
 * deferred actions chosen by kind. The actions are a camera capture-sequence completion, a timed
 * item hand-off, parsing ring sample frames into an event, and a first-frame report. Each kind
 * casts target and payload to the types it expects, so the constructor arguments must match the
 * kind.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final long timestamp;
    public final Object payload;


    /**
     * Builds a kind 2 task. Despite its name, the long argument is the timestamp, which is later
     * matched against the start time of the active job.
     */
    public TaskRunnable2(RingBridge bridge, long payload, GattFrame frame) {
        this.kind = 2;
        this.payload = frame;
        this.timestamp = payload;
        this.target = bridge;
    }

    public TaskRunnable2(Object target, Object payload, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                CaptureCallbackAdapter adapter = (CaptureCallbackAdapter) this.target;
                CameraCaptureSession session = (CameraCaptureSession) this.payload;
                long frameNumber = this.timestamp;
                // Passes sequence id -1, with the stored timestamp as the frame number.
                adapter.callback.onCaptureSequenceCompleted(session, -1, frameNumber);
                return;
            }
            case 1:
                ((TimedHandler) this.target).handleAt((TimedItem) this.payload, this.timestamp);
                return;
            case 2: {
                RingBridge ringBridge = (RingBridge) this.target;
                long l = this.timestamp;
                GattFrame frame = (GattFrame) this.payload;
                ActiveJob activeJob = ringBridge.activeJob;
                // Drops the frame unless a job is active, the job's connection generation and the
                // bridge's connect start both equal the stored timestamp, the metric is not
                // temperature, and the frame command equals the metric's command code. The timestamp check means frames
                // queued for an earlier session are ignored.
                if (activeJob == null || activeJob.generation != l || l != ringBridge.connectStartTimestamp || activeJob.type == MeasurementType.TEMPERATURE || frame.key != activeJob.type.code()) return;
                byte[] payloadBytes = frame.payload;
                // An 18-byte payload passes the length checks and holds three records; a 20-byte
                // payload fails the length check and the whole frame is dropped.
                if (payloadBytes.length == 0) return;
                // Sample records are six bytes each.
                if (payloadBytes.length % 6 != 0) return;
                if (activeJob.phase != MeasurementPhase.MEASURING) {
                    return;
                }
                List list = CollectionUtil.toList(new ChunkedBytes(0, payloadBytes));
                ArrayList arrayList = new ArrayList();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    VitalsSample sample = VitalsParser.parse(frame.key, CollectionUtil.toByteArray((List) iterator.next()));
                    if (sample == null) continue;
                    // The value is the first non-null of heart rate, SpO2 and HRV, and
                    // intValue truncates any fraction; samples with none of the three are skipped.
                    Number metricValue = sample.heartRate;
                    if (metricValue == null) {
                        metricValue = sample.spo2;
                    }
                    if (metricValue == null) {
                        metricValue = sample.hrv;
                    }
                    if (metricValue == null) continue;
                    Map sample2 = MapBuilder2.mapOf(
                        new KeyValue[]{
                            new KeyValue("ts", sample.timestamp.getTime()),
                            new KeyValue("value", metricValue.intValue())
                        }
                    );
                    if (sample2 == null) continue;
                    arrayList.add(sample2);
                }
                // No event is sent when every sample failed to parse or had no value.
                if (arrayList.isEmpty()) return;
                // Emits one manualHealth event per frame, with status samples and the list of ts
                // and value maps.
                RingBridge.emitEvent(ringBridge, MapBuilder2.mapOf(
                    new KeyValue[]{new KeyValue("event", "manualHealth"), new KeyValue("metric", activeJob.type.key()), new KeyValue("deviceId", activeJob.deviceId), new KeyValue("sessionId", activeJob.sessionId), new KeyValue("status", "samples"), new KeyValue("records", arrayList)}));
                return;
            }
            default: {
                // Any kind other than 0 to 2 is treated as a first-frame report: event 26 goes to
                // the collector with the output and the render time.
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                Object output = this.payload;
                long renderTime = this.timestamp;
                PlaybackListener listener = (PlaybackListener) dispatcher.listener;
                int sdkVersion = SystemInfo.sdkVersion;
                PlaybackEngine engine = listener.owner;
                EventCollector collector = engine.eventCollector;
                EventStamp stamp = collector.createEventStamp();
                collector.dispatch(stamp, 26, new FirstFrameEvent(stamp, output, renderTime));
                // Listeners get a further event only when the rendered output is the engine's
                // current output.
                if (engine.currentOutput == output) {
                    engine.listeners.send(26, new ListenerEvent(29));
                }
                return;
            }
        }
    }
}
