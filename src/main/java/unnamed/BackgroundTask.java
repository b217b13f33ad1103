/*
 * A single Runnable that does one of many small jobs on the object it holds, chosen by the integer
 * given to the constructor. The jobs include clearing flags, throttled error logging for a byte
 * frame, finishing a processing session, sending pause and stop lifecycle events, and flushing
 * queued telemetry events to files. Others release responses or shut down executors or a handler
 * thread. Any throwable, checked or not, leaves run unchanged through rethrow.
 */
package unnamed;

import android.os.HandlerThread;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;


import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    public final Object nativeInitThread;
    public final int nativeVersion;

    /**
     * i picks the case in run, and obj must have the type that case casts it to. Otherwise run
     * throws ClassCastException.
     */
    public BackgroundTask(int i, Object obj) {
        this.nativeVersion = i;
        this.nativeInitThread = obj;
    }

    @Override
    public void run() {
        try {
            switch (this.nativeVersion) {
                case 0:
                    ((CaptureImageJob) this.nativeInitThread).running = false;
                    return;
                case 1: {
                    // The frame bytes are formatted into a string, which is compared with the last
                    // frame reported.
                    String str = ByteUtil.format((byte[]) this.nativeInitThread);
                    // Double-checked lazy creation of the shared holder. The second check, under
                    // the class lock, stops two threads from both creating it.
                    if (TaggedHolder.sInstance == null) {
                        synchronized (TaggedHolder.class) {
                            if (TaggedHolder.sInstance == null) {
                                TaggedHolder.sInstance = new TaggedHolder(0);
                            }
                        }
                    }
                    TaggedHolder holder = TaggedHolder.sInstance;
                    if (holder != null) {
                        DeviceDataParser model = (DeviceDataParser) holder.value;
                        // Repeated frames within 2.5 s are ignored
                        if (!model.lastFrame.equals(str) || System.currentTimeMillis() - model.timestamp > 2500L) {
                            // The stored frame and time are updated only when a report happens.
                            // For example, the same frame at t=0 and again at t=3000 ms is
                            // reported twice, but at t=2500 ms it is skipped because the test is
                            // strictly greater than 2500.
                            model.timestamp = System.currentTimeMillis();
                            model.lastFrame = str;
                            "analysisDataCalcuteInScale ------- ".concat(str);
                            DebugLogger.log("error Please Bind UserModel, Try agin later");
                            ErrorReporter.error("UserModel is null ,Please on BleOption.class to Bind UserModel, Try agin later");
                        }
                    }
                    return;
                }
                case 2:
                    ((PendingList) this.nativeInitThread).active = false;
                    return;
                case 3: {
                    ProcessingSession session = (ProcessingSession) this.nativeInitThread;
                    SessionListener listener = session.listener;
                    // Work runs only for a session that is neither released nor failed and that
                    // has both a source and a target. Otherwise run simply returns.
                    if (!session.released && !session.failed) {
                        InputSource source = session.source;
                        OutputTarget target = session.target;
                        if (source != null && target != null) {
                            try {
                                if (false) {
                                    throw (AbortException) null;
                                }
                                ProcessingSession.process(source, target);
                            } catch (AbortException e) {
                                // An abort marks the session failed. AbortedResult is reported
                                // only once, guarded by the error state's handled flag, so a
                                // repeat abort stays silent.
                                session.failed = true;
                                TintInfo tintInfo = session.errorState;
                                boolean handled = tintInfo.handled;
                                if (!handled) {
                                    tintInfo.handled = true;
                                    listener.onResult(session, AbortedResult.INSTANCE);
                                    return;
                                }
                                return;
                            } catch (Exception e2) {
                                // Any other exception cancels the pending timeout callback and
                                // cleans up before FailedResult carries the exception to the
                                // listener.
                                session.handler.removeCallbacks(session.timeoutRunnable);
                                session.cleanup();
                                listener.onResult(session, new FailedResult(e2));
                                return;
                            }
                            // finish runs only after process returns normally.
                            session.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 4:
                    ((io.flutter.plugin.platform.c) this.nativeInitThread).d(false);
                    return;
                case 5:
                    ((DeferredUpdater) this.nativeInitThread).flush();
                    return;
                case 6: {
                    AppLifecycleTracker tracker = (AppLifecycleTracker) this.nativeInitThread;
                    LifecycleDispatcher registry = tracker.registry;
                    // Pause is sent when no activity is resumed. Stop follows only when nothing is
                    // started and pause has been sent, possibly by an earlier run, so stop never
                    // comes before pause.
                    if (tracker.resumedCount == 0) {
                        tracker.pauseSent = true;
                        registry.handleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    if (tracker.startedCount == 0 && tracker.pauseSent) {
                        registry.handleEvent(LifecycleEvent.ON_STOP);
                        tracker.stopSent = true;
                        return;
                    }
                    return;
                }
                case 7: {
                    RingPowerLog ringPowerLog = (RingPowerLog) this.nativeInitThread;
                    Iterable events;
                    long dropped;
                    // The pending events and dropped count are taken and reset together under the
                    // pending lock, with scheduled cleared in the same step. File writing below
                    // then runs outside the lock.
                    synchronized (ringPowerLog.pending) {
                        events = CollectionsUtil.toList(ringPowerLog.pending);
                        ringPowerLog.pending.clear();
                        ringPowerLog.scheduled = false;
                        dropped = ringPowerLog.droppedCount;
                        ringPowerLog.droppedCount = 0L;
                    }
                    // Events are grouped by target file in the order files are first seen, and
                    // each file keeps its events in arrival order.
                    LinkedHashMap eventsByFile = new LinkedHashMap();
                    Iterator eventIterator = events.iterator();
                    while (eventIterator.hasNext()) {
                        Object event = eventIterator.next();
                        String file = ((TelemetryEvent) event).file;
                        Object fileEvents = eventsByFile.get(file);
                        if (fileEvents == null) {
                            fileEvents = new ArrayList();
                            eventsByFile.put(file, fileEvents);
                        }
                        ((List) fileEvents).add(event);
                    }
                    LinkedHashMap batches = new LinkedHashMap(eventsByFile);
                    // When events were dropped, the power log file gets an entry even if it has no
                    // events, so its gap line is still written.
                    if (dropped > 0) {
                        batches.putIfAbsent("ring-native-power-v1.jsonl", DefaultConfig.EMPTY);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) batches.entrySet()) {
                        String fileName = (String) entry.getKey();
                        List batch = (List) entry.getValue();
                        // Only the power log file carries the gap. For example, 3 dropped events
                        // give one gap line with dropped 3 before that file's events, and every
                        // other file gets gap 0.
                        long gap = ObjectsUtil.areEqual(fileName, "ring-native-power-v1.jsonl") ? dropped : 0L;
                        try {
                            StringBuilder builder = new StringBuilder();
                            if (gap > 0) {
                                builder.append(new JSONObject().put("ts", System.currentTimeMillis()).put("event", "gap").put("source", "android_native").put("dropped", gap).toString());
                                builder.append('\n');
                            }
                            Iterator batchIterator = batch.iterator();
                            while (batchIterator.hasNext()) {
                                builder.append(((TelemetryEvent) batchIterator.next()).serialize());
                                builder.append('\n');
                            }
                            byte[] bytes = builder.toString().getBytes(CharsetHolder.DEFAULT);
                            bytes.getClass();
                            ringPowerLog.write(fileName, bytes);
                        } catch (Exception e3) {
                            synchronized (ringPowerLog.pending) {
                                // A failed write adds the batch's event count plus its gap back to
                                // droppedCount, so the next flush reports them as a gap. For
                                // example, a 5-event batch with gap 3 adds 8.
                                ringPowerLog.droppedCount += batch.size() + gap;
                            }
                            String simpleName = e3.getClass().getSimpleName();
                            Log.w("RingNativePowerLog", "Native ring power log batch was not saved: " + simpleName);
                        }
                    }
                    return;
                }
                case 8: {
                    AbstractMap map = (ResponseMap) ((KeysetInfo) this.nativeInitThread).responses;
                    // A null response map is skipped. Otherwise every response is released, and
                    // the map itself is left unchanged.
                    if (map != null) {
                        Iterator responses = map.values().iterator();
                        while (responses.hasNext()) {
                            ((Response) responses.next()).release();
                        }
                        return;
                    }
                    return;
                }
                case 9:
                    ((CircularArray) this.nativeInitThread).reset();
                    return;
                case 10: {
                    // Every executor is told to stop before any is awaited, so they wind down at
                    // the same time. Each wait lasts at most one second, and its result is
                    // ignored.
                    Iterator executors = ((ArrayList) this.nativeInitThread).iterator();
                    while (executors.hasNext()) {
                        ((ExecutorService) executors.next()).shutdownNow();
                    }
                    Iterator pendingExecutors = ((ArrayList) this.nativeInitThread).iterator();
                    while (pendingExecutors.hasNext()) {
                        ((ExecutorService) pendingExecutors.next()).awaitTermination(1L, TimeUnit.SECONDS);
                    }
                    return;
                }
                case 11:
                    ((HandlerThread) this.nativeInitThread).quit();
                    ((HandlerThread) this.nativeInitThread).join(1000L);
                    return;
                default:
                    ((ExecutorService) this.nativeInitThread).shutdownNow();
                    ((ExecutorService) this.nativeInitThread).awaitTermination(1L, TimeUnit.SECONDS);
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as InterruptedException from join or awaitTermination,
            // leave run through rethrow even though run declares none.
            throw rethrow(thrown);
        }
    }

    public BackgroundTask(byte[] bytes, BleDeviceConnection bleDeviceConnection) {
        // This constructor always selects case 1, with the frame bytes as its object.
        this.nativeVersion = 1;
        this.nativeInitThread = bytes;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // nothing is ever returned. The return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
