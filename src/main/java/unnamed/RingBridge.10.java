/*
 * Bridges a ring reached over Bluetooth GATT to the calling side, which is answered through
 * pending MethodResult objects and an EventSink. The shown code covers three flows: the history
 * read/delete state machine driven by incoming RingPacket objects, the phases of a manual
 * measurement, and a chain that writes service reminder settings. All three keep their progress in
 * the public mutable fields, not in locals, so each incoming packet resumes where the last one
 * left off. Results are posted to mainHandler as tasks. Each pending result is taken and nulled
 * before it is posted, so it is answered at most once.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.util.Log;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class RingBridge implements Converter {
    /**
     * Pending reply to a measurement start. It is answered with true the first time a control
     * packet yields a non-ignored action, then nulled so later packets cannot answer it again.
     */
    public MethodResult measurementStartResult;
    /**
     * Key of the history currently being synced. While it is null, handleHistoryPacket does
     * nothing. It also picks the parser once reading ends: 1282, 1285, 1306 and any other value
     * each take a different branch.
     */
    public Integer historyKey;
    /**
     * Reply for a history read. It is taken and nulled just before it is posted, and it also gates
     * the chunked completion branch of the COMPLETE action.
     */
    public MethodResult historyReadResult;
    /**
     * Reply answered when a flow reaches COMPLETE without a pending chunked read, that is, on the
     * delete acknowledgement path.
     */
    public MethodResult historyDeleteResult;
    /**
     * Timeout runnable on mainHandler. restartHistoryTimeout is called for every packet that
     * passes the corruption checks, and it is removed when a read finishes with records.
     */
    public Runnable historyTimeout;
    /**
     * State of the current sync: stage moves through HistoryStage values on each packet, and mode
     * picks one of the two read patterns. While it is null, packets are dropped.
     */
    public HistorySyncSession historySession;
    /**
     * Picks how each chunk is parsed in the AWAIT_CHUNK_PERSISTENCE action: "sleep" or
     * "sportReport". Any other value aborts with RING_HISTORY_STATE_INVALID.
     */
    public String historyType;
    /**
     * Source of chunk ids. It is incremented before each historyChunk event, so the first chunk
     * after a zero value gets id 1.
     */
    public long chunkCounter;
    /**
     * Holds the id of the most recently emitted chunk; it is set together with chunkCounter.
     */
    public Long pendingChunkId;
    public ConnectionWatcher connectionWatcher;
    public volatile long lastCommandElapsed;
    public ScanSession scanSession;
    public PendingSetting pendingSetting;
    public MethodResult connectResult;
    public String deviceAddress;
    public EventSink eventSink;
    public CommandQueue commandQueue;
    public MethodResult settingResult;
    public BluetoothAdapter bluetoothAdapter;
    public volatile BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeCharacteristic;
    public boolean connected;
    public RingCapabilities capabilities;
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    public final Handler mainHandler;
    /**
     * Accumulates payloads of data packets whose step has appendData set. It is parsed as a whole
     * when reading ends or at chunked completion, and it is replaced by an empty array once
     * records are handed off.
     */
    public byte[] historyBuffer;
    /**
     * One map per accepted sport-report chunk. The final sportReport result is built from this
     * list at COMPLETE.
     */
    public final ArrayList sportReportRecords;

    /** Drives the history read/delete protocol for the key currently being synced. */
    public final void handleHistoryPacket(RingPacket packet) {
        // Packet fields are read once up front. Without a historyKey and a historySession, the
        // method falls through every branch and neither changes state nor replies.
        byte[] data = packet.data;
        int flag = packet.flag;
        int protocol = packet.protocol;
        RingHistoryParser parser = RingHistoryParser.INSTANCE;
        Integer key = historyKey;
        if (key != null) {
            int keyValue = key;
            HistorySyncSession session = historySession;
            if (session != null) {
                // Each non-empty data packet for key 1285 is checked on its own before any stage
                // change, buffer append or timeout restart. A malformed chunk is therefore never
                // buffered and never followed by a delete; abortHistory ends the sync instead.
                if (keyValue == 1285 && protocol == 17 && flag == 16 && data.length != 0
                        && !HistoryChunks.isWellFormed(keyValue, data)) {
                    abortHistory("RING_HISTORY_CORRUPT",
                            "\u7761\u7720\u5386\u53f2\u5206\u7247\u4e0d\u5b8c\u6574\uff0c\u5df2\u505c\u6b62\u540c\u6b65\u4e14\u672a\u5220\u9664\u5f53\u524d\u5206\u7247");
                    return;
                }
                // Same up-front guard for key 1308: every non-empty data packet must parse as a
                // sport report, or the sync is aborted before anything is appended.
                if (keyValue == 1308 && protocol == 17 && flag == 16 && data.length != 0
                        && SportReportParser.parse(data) == null) {
                    abortHistory("RING_HISTORY_CORRUPT",
                            "\u8fd0\u52a8\u62a5\u544a\u5206\u7247\u683c\u5f0f\u65e0\u6548\uff0c\u5df2\u505c\u6b62\u540c\u6b65\u4e14\u672a\u5220\u9664\u5f53\u524d\u5206\u7247");
                    return;
                }
                Handler mainHandler = this.mainHandler;
                // For every key except 1308, an empty data packet ends reading, so the whole
                // accumulated buffer must be well formed. If it is not, the read result is taken,
                // state is reset, and the result is posted as ResultTask kind 5. This check runs
                // before the stage is examined, so it applies in any stage.
                if (protocol == 17 && flag == 16 && data.length == 0 && keyValue != 1308) {
                    if (!HistoryChunks.isWellFormed(keyValue, historyBuffer)) {
                        MethodResult result = historyReadResult;
                        historyReadResult = null;
                        resetHistoryState();
                        mainHandler.post(new ResultTask(result, 5));
                        return;
                    }
                }
                // The timeout is restarted only for packets that passed the checks above; ignored
                // packets still restart it.
                restartHistoryTimeout(keyValue);
                HistoryStep step;
                // First the packet is turned into a HistoryStep (an action plus whether to append
                // the payload), updating session.stage as needed. The effects are applied only
                // after the switch. A protocol other than 17, or a flag other than 16 or 48,
                // always maps to IGNORE.
                if (protocol != 17) {
                    step = new HistoryStep(HistoryAction.IGNORE, false);
                } else if (flag != 16) {
                    if (flag != 48) {
                        step = new HistoryStep(HistoryAction.IGNORE, false);
                    } else {
                        // Delete acknowledgement
                        HistoryStage stage = (HistoryStage) session.stage;
                        // A delete acknowledgement in EXPECT_DELETE_THEN_READ moves to EXPECT_DATA
                        // and requests a read; in EXPECT_FINAL_DELETE it moves to COMPLETE. In
                        // every other stage it is ignored, so a repeated acknowledgement has no
                        // effect.
                        switch (stage) {
                            case EXPECT_DELETE_THEN_READ:
                                session.stage = HistoryStage.EXPECT_DATA;
                                step = new HistoryStep(HistoryAction.SEND_READ, false);
                                break;
                            case EXPECT_FINAL_DELETE:
                                session.stage = HistoryStage.COMPLETE;
                                step = new HistoryStep(HistoryAction.COMPLETE, false);
                                break;
                            case EXPECT_DATA:
                            case AWAIT_PERSISTENCE:
                            case AWAIT_CHUNK_PERSISTENCE:
                            case COMPLETE:
                                step = new HistoryStep(HistoryAction.IGNORE, false);
                                break;
                            default:
                                WhenBranches.fail();
                                return;
                        }
                    }
                } else {
                    // Data packet; an empty payload marks the end of the data
                    int isEmpty;
                    if (data.length == 0) {
                        isEmpty = 1;
                    } else {
                        isEmpty = 0;
                    }
                    // Data that arrives outside EXPECT_DATA is ignored, for example a chunk that
                    // arrives while the previous one is still in AWAIT_CHUNK_PERSISTENCE.
                    if ((HistoryStage) session.stage != HistoryStage.EXPECT_DATA) {
                        step = new HistoryStep(HistoryAction.IGNORE, false);
                    } else {
                        HistoryMode mode = (HistoryMode) session.mode;
                        // GET_GET_DEL stays in EXPECT_DATA, appending each non-empty packet and
                        // sending another read. Example: packets of 10 and 6 bytes, then an empty
                        // one, give a 16-byte buffer and then AWAIT_PERSISTENCE. GET_DEL_GET_DEL
                        // appends one chunk and waits in AWAIT_CHUNK_PERSISTENCE; an empty packet
                        // moves it to EXPECT_FINAL_DELETE and sends a delete.
                        switch (mode) {
                            case GET_GET_DEL:
                                if (isEmpty == 0) {
                                    step = new HistoryStep(HistoryAction.SEND_READ, true);
                                    break;
                                }
                                session.stage = HistoryStage.AWAIT_PERSISTENCE;
                                step = new HistoryStep(HistoryAction.AWAIT_PERSISTENCE, false);
                                break;
                            case GET_DEL_GET_DEL:
                                if (isEmpty == 0) {
                                    session.stage = HistoryStage.AWAIT_CHUNK_PERSISTENCE;
                                    step = new HistoryStep(HistoryAction.AWAIT_CHUNK_PERSISTENCE, true);
                                    break;
                                }
                                session.stage = HistoryStage.EXPECT_FINAL_DELETE;
                                step = new HistoryStep(HistoryAction.SEND_DELETE, false);
                                break;
                            default:
                                WhenBranches.fail();
                                return;
                        }
                    }
                }
                // Appending happens before the action runs. The chunked path therefore grows
                // historyBuffer as well as emitting each chunk by itself, and the sleep completion
                // branch reparses all chunks together.
                if (step.appendData) {
                    historyBuffer = ArrayHelpers.concat(historyBuffer, data);
                }
                ArrayList reportRecords = sportReportRecords;
                switch (step.action) {
                    case SEND_READ:
                        // A read is sent as flag 16 on the same key with an empty payload; the
                        // delete below uses flag 48.
                        sendCommand(this, keyValue, 16, new byte[0], null, null, null, null, 0, 248);
                        break;
                    case AWAIT_PERSISTENCE:
                        {
                            // historyKey is read again here; if it is null the branch posts
                            // nothing and breaks.
                            Integer currentKey = historyKey;
                            if (currentKey != null) {
                                int currentKeyValue = currentKey;
                                byte[] buffer = historyBuffer;
                                List records;
                                ArrayList mapped;
                                // The parser depends on the key: 1282 uses parseActivity (null
                                // means corrupt), 1285 uses parseSleep, 1306 uses
                                // parseTodayActivity, and any other key uses the generic
                                // parseRecords. Every branch ends with a list of maps in records.
                                if (currentKeyValue != 1282) {
                                    if (currentKeyValue != 1285) {
                                        if (currentKeyValue != 1306) {
                                            Iterable parsed = parser.parseRecords(currentKeyValue, buffer);
                                            mapped = new ArrayList<>(CollectionHelpers.sizeHint(parsed));
                                            records = mapped;
                                            for (HistoryRecord record : (Iterable<HistoryRecord>) parsed) {
                                                mapped.add(record.toMap());
                                            }
                                        } else {
                                            RingCapabilities capabilities = this.capabilities;
                                            TodayActivity activity = parser.parseTodayActivity(
                                                    capabilities != null ? capabilities.activityIntervalMinutes : 60, buffer);
                                            // A null result aborts only when bytes were received;
                                            // with an empty buffer the read simply yields no
                                            // records.
                                            if (activity == null && historyBuffer.length != 0) {
                                                abortHistory("RING_ACTIVITY_PARSE_FAILED",
                                                        "\u4eca\u65e5\u6d3b\u52a8\u65f6\u95f4\u95f4\u9694\u6216\u8bb0\u5f55\u65e0\u6cd5\u89e3\u6790\uff0c\u539f\u59cb\u6570\u636e\u672a\u5220\u9664");
                                                return;
                                            }
                                            if (activity != null) {
                                                Long startTs = activity.start.getTime();
                                                KeyValue ts = new KeyValue("ts", startTs);
                                                KeyValue interval = new KeyValue("intervalMinutes", activity.intervalMinutes);
                                                KeyValue steps = new KeyValue("steps", activity.steps);
                                                KeyValue calories = new KeyValue("calories", activity.calories);
                                                KeyValue distance = new KeyValue("distanceMeters", activity.distanceMeters);
                                                ArrayList items = activity.items;
                                                ArrayList itemMaps = new ArrayList<>(CollectionHelpers.sizeHint(items));
                                                int size = items.size();
                                                int index = 0;
                                                while (index < size) {
                                                    Object item = items.get(index);
                                                    index++;
                                                    itemMaps.add(((ActivityRecord) item).toMap());
                                                }
                                                // Today's activity becomes a single map with six
                                                // entries: ts (the start's getTime value),
                                                // intervalMinutes, steps, calories, distanceMeters,
                                                // and items as a list of mapped ActivityRecord
                                                // entries.
                                                KeyValue[] pairs = new KeyValue[6];
                                                KeyValue itemsPair = new KeyValue("items", itemMaps);
                                                pairs[0] = ts;
                                                pairs[1] = interval;
                                                pairs[2] = steps;
                                                pairs[3] = calories;
                                                pairs[4] = distance;
                                                pairs[5] = itemsPair;
                                                records = ListHelpers.single(MapBuilder2.of(pairs));
                                            } else {
                                                records = EmptyRecordList.INSTANCE;
                                            }
                                        }
                                    } else {
                                        Iterable parsed = parser.parseSleep(buffer);
                                        mapped = new ArrayList<>(CollectionHelpers.sizeHint(parsed));
                                        records = mapped;
                                        for (HistoryRecord record : (Iterable<HistoryRecord>) parsed) {
                                            mapped.add(record.toMap());
                                        }
                                    }
                                } else {
                                    ArrayList activityRecords = parser.parseActivity(buffer);
                                    if (activityRecords == null) {
                                        abortHistory("RING_HISTORY_CORRUPT",
                                                "\u6d3b\u52a8\u5386\u53f2\u5b58\u5728\u65e0\u6548\u8bb0\u5f55\uff0c\u539f\u59cb\u6570\u636e\u672a\u5220\u9664");
                                        return;
                                    }
                                    mapped = new ArrayList<>(CollectionHelpers.sizeHint(activityRecords));
                                    records = mapped;
                                    int size = activityRecords.size();
                                    int index = 0;
                                    while (index < size) {
                                        Object item = activityRecords.get(index);
                                        index++;
                                        mapped.add(((ActivityRecord) item).toMap());
                                    }
                                }
                                // The read result is detached here so that it is answered exactly
                                // once, whichever branch follows.
                                MethodResult result = historyReadResult;
                                historyReadResult = null;
                                // With records, only the buffer and the timeout are cleared.
                                // historyKey and the session, still in AWAIT_PERSISTENCE, are
                                // kept, and the records are posted as HistoryResultTask kind 1.
                                // With no records, the whole state is reset and kind 0 is posted.
                                if (records.size() > 0) {
                                    RadixCheck.check(16);
                                    String hexKey = Integer.toString(currentKeyValue, 16);
                                    Log.i("RingBridge",
                                            "history read complete, awaiting persistence, key=0x" + hexKey + ", records="
                                            + records.size());
                                    historyBuffer = new byte[0];
                                    Runnable timeout = historyTimeout;
                                    if (timeout != null) {
                                        mainHandler.removeCallbacks(timeout);
                                    }
                                    historyTimeout = null;
                                    if (result != null) {
                                        mainHandler.post(new HistoryResultTask(result, records, 1));
                                        return;
                                    }
                                    break;
                                }
                                RadixCheck.check(16);
                                String hexKey = Integer.toString(currentKeyValue, 16);
                                Log.i("RingBridge", "history read complete with no records, key=0x".concat(hexKey));
                                resetHistoryState();
                                if (result != null) {
                                    mainHandler.post(new HistoryResultTask(result, records, 0));
                                    return;
                                }
                            }
                            break;
                        }
                    case AWAIT_CHUNK_PERSISTENCE:
                        {
                            // In chunked mode only this packet's data is parsed, not the buffer. A
                            // sleep chunk without any valid record aborts. Otherwise it gets the
                            // next id (a counter of 4 gives id 5) and is emitted as a historyChunk
                            // event with its records.
                            if (Equality.same(historyType, "sleep")) {
                                List sleepRecords = parser.parseSleep(data);
                                if (sleepRecords.isEmpty()) {
                                    abortHistory("RING_HISTORY_CORRUPT",
                                            "\u7761\u7720\u5386\u53f2\u5206\u7247\u6ca1\u6709\u5408\u6cd5\u8bb0\u5f55\uff0c\u5df2\u505c\u6b62\u540c\u6b65\u4e14\u672a\u5220\u9664");
                                    return;
                                }
                                long chunkId = chunkCounter + 1L;
                                chunkCounter = chunkId;
                                pendingChunkId = chunkId;
                                KeyValue event = new KeyValue("event", "historyChunk");
                                KeyValue type = new KeyValue("type", "sleep");
                                Long boxedChunkId = chunkId;
                                KeyValue chunk = new KeyValue("chunkId", boxedChunkId);
                                ArrayList mapped = new ArrayList<>(CollectionHelpers.sizeHint(sleepRecords));
                                Iterator iterator = sleepRecords.iterator();
                                while (iterator.hasNext()) {
                                    mapped.add(((HistoryRecord) iterator.next()).toMap());
                                }
                                emitEvent(this, MapBuilder2.of(event, type, chunk, new KeyValue("records", mapped)));
                                return;
                            }
                            // Only sleep and sportReport support chunked sync; any other
                            // historyType stops the flow without sending a delete.
                            if (!Equality.same(historyType, "sportReport")) {
                                abortHistory("RING_HISTORY_STATE_INVALID",
                                        "\u672a\u77e5\u5206\u7247\u5386\u53f2\u7c7b\u578b\uff0c\u8bbe\u5907\u6570\u636e\u672a\u5220\u9664");
                                return;
                            }
                            // The data already passed the same parse at the key 1308 guard. It is
                            // parsed again here so the packet can be mapped for the current
                            // historyType.
                            SportReportPacket report = SportReportParser.parse(data);
                            if (report == null) {
                                abortHistory("RING_HISTORY_CORRUPT",
                                        "\u8fd0\u52a8\u62a5\u544a\u5206\u7247\u6ca1\u6709\u5408\u6cd5\u8bb0\u5f55\uff0c\u5df2\u505c\u6b62\u540c\u6b65\u4e14\u672a\u5220\u9664");
                                return;
                            }
                            Map map;
                            // A summary becomes a 22-entry map. sportType is looked up in
                            // SportMode.NAMES; an unlisted code falls back to
                            // StringHelpers.append(code, "sportMode"), and a missing mode gives
                            // "unknown". A HeartRatePacket becomes a two-entry map of packetType
                            // and values.
                            if (report instanceof SportSummaryPacket) {
                                SportSummary summary = ((SportSummaryPacket) report).summary;
                                KeyValue packetType = new KeyValue("packetType", "summary");
                                Long startTs = summary.startTime.getTime();
                                KeyValue start = new KeyValue("startTs", startTs);
                                Long endTs = summary.endTime.getTime();
                                KeyValue end = new KeyValue("endTs", endTs);
                                KeyValue exerciseSeconds = new KeyValue("exerciseSeconds", summary.exerciseSeconds);
                                KeyValue height = new KeyValue("height", summary.height);
                                KeyValue pressure = new KeyValue("barometricPressure", summary.barometricPressure);
                                KeyValue cadence = new KeyValue("cadence", summary.cadence);
                                SportMode sportMode = summary.sportMode;
                                String sportType;
                                if (sportMode != null) {
                                    int modeCode = sportMode.code;
                                    sportType = (String) SportMode.NAMES.get(modeCode);
                                    if (sportType == null) {
                                        sportType = StringHelpers.append(modeCode, "sportMode");
                                    }
                                } else {
                                    sportType = "unknown";
                                }
                                KeyValue[] pairs = new KeyValue[22];
                                pairs[0] = packetType;
                                pairs[1] = start;
                                pairs[2] = end;
                                pairs[3] = exerciseSeconds;
                                pairs[4] = height;
                                pairs[5] = pressure;
                                pairs[6] = cadence;
                                pairs[7] = new KeyValue("sportType", sportType);
                                pairs[8] = new KeyValue("rawSportType", summary.rawSportType);
                                pairs[9] = new KeyValue("steps", summary.steps);
                                pairs[10] = new KeyValue("distanceMeters", summary.distanceMeters);
                                pairs[11] = new KeyValue("caloriesTenthsKcal", summary.caloriesTenthsKcal);
                                pairs[12] = new KeyValue("speed", summary.speed);
                                pairs[13] = new KeyValue("pace", summary.pace);
                                pairs[14] = new KeyValue("averageHeartRate", summary.averageHeartRate);
                                pairs[15] = new KeyValue("maxHeartRate", summary.maxHeartRate);
                                pairs[16] = new KeyValue("minHeartRate", summary.minHeartRate);
                                pairs[17] = new KeyValue("viewType", summary.viewType);
                                pairs[18] = new KeyValue("maxCadence", summary.maxCadence);
                                pairs[19] = new KeyValue("minCadence", summary.minCadence);
                                pairs[20] = new KeyValue("maxPace", summary.maxPace);
                                pairs[21] = new KeyValue("minPace", summary.minPace);
                                map = MapBuilder2.of(pairs);
                            } else {
                                if (!(report instanceof HeartRatePacket)) {
                                    WhenBranches.fail();
                                    return;
                                }
                                KeyValue[] pairs = new KeyValue[2];
                                pairs[0] = new KeyValue("packetType", "heartRates");
                                ArrayList values = ((HeartRatePacket) report).values;
                                pairs[1] = new KeyValue("values", values);
                                map = MapBuilder2.of(pairs);
                            }
                            // The map is kept for the final result and is also emitted alone as a
                            // one-record chunk with the next chunk id.
                            reportRecords.add(map);
                            KeyValue[] pairs = new KeyValue[4];
                            long chunkId = chunkCounter + 1L;
                            chunkCounter = chunkId;
                            pendingChunkId = chunkId;
                            pairs[0] = new KeyValue("event", "historyChunk");
                            pairs[1] = new KeyValue("type", "sportReport");
                            Long boxedChunkId = chunkId;
                            pairs[2] = new KeyValue("chunkId", boxedChunkId);
                            List chunkRecords = ListHelpers.single(map);
                            pairs[3] = new KeyValue("records", chunkRecords);
                            emitEvent(this, MapBuilder2.of(pairs));
                            return;
                        }
                    case SEND_DELETE:
                        // A delete is requested on the current key, flag 48, empty payload. Its
                        // acknowledgement then moves EXPECT_FINAL_DELETE to COMPLETE.
                        sendCommand(this, keyValue, 48, new byte[0], null, null, null, null, 0, 248);
                        return;
                    case COMPLETE:
                        {
                            Integer currentKey = historyKey;
                            if (currentKey != null) {
                                int currentKeyValue = currentKey;
                                // Completion of a chunked read needs a sleep or sportReport type
                                // and a pending read result. Sleep reparses the whole accumulated
                                // buffer; sportReport uses the collected report maps. Both are
                                // read before resetHistoryState runs and are posted as
                                // HistoryResultTask kind 2.
                                if (IterableHelpers.contains(ArrayHelpers.setOf(new String[]{"sleep", "sportReport"}), historyType)
                                        && historyReadResult != null) {
                                    List records;
                                    if (Equality.same(historyType, "sleep")) {
                                        Iterable parsed = parser.parseSleep(historyBuffer);
                                        ArrayList mapped = new ArrayList<>(CollectionHelpers.sizeHint(parsed));
                                        records = mapped;
                                        for (HistoryRecord record : (Iterable<HistoryRecord>) parsed) {
                                            mapped.add(record.toMap());
                                        }
                                    } else {
                                        records = IterableHelpers.toList(reportRecords);
                                    }
                                    MethodResult result = historyReadResult;
                                    historyReadResult = null;
                                    Log.i("RingBridge", "sleep history chunk sync complete, records=" + records.size());
                                    resetHistoryState();
                                    if (result != null) {
                                        mainHandler.post(new HistoryResultTask(result, records, 2));
                                        return;
                                    }
                                    break;
                                }
                                // Every other completion is treated as an acknowledged delete:
                                // historyDeleteResult is answered with ResultTask kind 6 after a
                                // reset.
                                MethodResult result = historyDeleteResult;
                                historyDeleteResult = null;
                                RadixCheck.check(16);
                                String hexKey = Integer.toString(currentKeyValue, 16);
                                Log.i("RingBridge", "history delete acknowledged, key=0x".concat(hexKey));
                                resetHistoryState();
                                if (result != null) {
                                    mainHandler.post(new ResultTask(result, 6));
                                    return;
                                }
                            }
                            break;
                        }
                    case IGNORE:
                        {
                            // Ignored packets only log the key in hex and the flag. No state
                            // changes, although the timeout was already restarted above.
                            RadixCheck.check(16);
                            String hexKey = Integer.toString(keyValue, 16);
                            Log.w("RingBridge", "ignored unexpected history packet key=0x" + hexKey + " flag=" + flag);
                            return;
                        }
                    default:
                        WhenBranches.fail();
                        return;
                }
            }
        }
    }

    /**
     * Writes the second service reminder once the ring is ready, meaning capabilities are known,
     * it is connected and a write characteristic exists. status is carried through to
     * completeServiceReminders, directly when the ring lacks support or is not ready, otherwise
     * via SecondaryReminderCallback after the write.
     */
    public final void applySecondaryReminder(ServiceReminderConfig config, int status) {
        RingCapabilities capabilities = this.capabilities;
        if (capabilities != null && connected && writeCharacteristic != null) {
            if (!capabilities.supportsSecondaryReminder) {
                completeServiceReminders(status);
                return;
            }
            boolean enabled = config.secondEnabled;
            int value = config.secondValue;
            writeSecondaryReminder(new SecondaryReminderSetting(value, enabled), null, new SecondaryReminderCallback(this, status));
            return;
        }
        Log.e("RingBridge",
                "\u670d\u52a1\u63d0\u9192\u914d\u7f6e\u6295\u5f71\u5931\u8d25\uff1a\u7ffc\u6212\u5df2\u4e0d\u518d\u5c31\u7eea");
        completeServiceReminders(status);
    }

    /** Advances a manual measurement's phase from a control packet of the ring. */
    public final void handleManualMeasurementPacket(ManualMeasurement measurement, RingPacket packet) {
        // The phase and busyReason are read once. The log line and the start-result check below
        // use these values from before any update made in this call.
        MeasurementPhase phase = measurement.phase;
        String busyReason = measurement.busyReason;
        int protocol = packet.protocol;
        byte[] data = packet.data;
        MeasurementAction action;
        // Only packets with key 1545 and flag 0 can advance a measurement; all others end as
        // IGNORE but are still logged.
        if (packet.key == 1545 && packet.flag == 0) {
            MeasurementPhase finished = MeasurementPhase.FINISHED;
            // A finished measurement ignores everything. A busy measurement ignores packets until
            // busyAcknowledged is set.
            if (phase != finished && (busyReason == null || measurement.busyAcknowledged)) {
                int isAck;
                // An ack is protocol 17. A result needs at least 3 bytes on protocol 17 or 1. For
                // example, protocol 17 with 0 bytes is an empty ack, protocol 1 with 5 bytes is a
                // result, and protocol 17 with 2 bytes or protocol 1 with 2 bytes is ignored.
                if (protocol == 17) {
                    isAck = 1;
                } else {
                    isAck = 0;
                }
                int hasResult;
                if (data.length >= 3 && (isAck != 0 || protocol == 1)) {
                    hasResult = 1;
                } else {
                    hasResult = 0;
                }
                // Only results and empty acks pass this filter; everything else is ignored.
                if (hasResult == 0 && (isAck == 0 || data.length != 0)) {
                    action = MeasurementAction.IGNORE;
                } else {
                    String outcome = "completed";
                    switch (phase) {
                        case STARTING:
                            {
                                // In STARTING a busy measurement ignores result acks. Any other
                                // accepted packet moves to MEASURING. An empty ack with no stored
                                // outcome reports STARTED; otherwise a stop is requested with the
                                // stored outcome, or "rejected" when busy, or "completed".
                                if (busyReason != null && hasResult != 0 && isAck != 0) {
                                    action = MeasurementAction.IGNORE;
                                    break;
                                }
                                measurement.phase = MeasurementPhase.MEASURING;
                                if (hasResult == 0 && measurement.outcome == null) {
                                    action = MeasurementAction.STARTED;
                                    break;
                                }
                                String previousOutcome = measurement.outcome;
                                if (previousOutcome == null) {
                                    if (busyReason != null) {
                                        outcome = "rejected";
                                    }
                                } else {
                                    outcome = previousOutcome;
                                }
                                action = measurement.requestStop(outcome);
                                break;
                            }
                        // While measuring, only a result packet requests a stop, with outcome
                        // "completed".
                        case MEASURING:
                            if (hasResult != 0) {
                                action = measurement.requestStop("completed");
                                break;
                            }
                            action = MeasurementAction.IGNORE;
                            break;
                        // While stopping, an empty packet, such as the ack of the stop control,
                        // finishes the measurement; data packets are ignored.
                        case STOPPING:
                            if (data.length == 0) {
                                measurement.phase = finished;
                                action = MeasurementAction.FINISH;
                                break;
                            }
                            action = MeasurementAction.IGNORE;
                            break;
                        case FINISHED:
                            action = MeasurementAction.IGNORE;
                            break;
                        default:
                            WhenBranches.fail();
                            return;
                    }
                }
            } else {
                action = MeasurementAction.IGNORE;
            }
        } else {
            action = MeasurementAction.IGNORE;
        }
        // Every packet is logged with the phase it arrived in, the chosen action, the protocol and
        // the payload size.
        String metric = measurement.metric.key();
        int length = data.length;
        Log.d("RingBridge",
                "manual_measurement_control metric=" + metric + " phase=" + phase + " action=" + action + " protocol=" + protocol
                + " bytes=" + length);
        // The pending start reply is answered true on the first non-ignored action. The only
        // exception is a busy measurement whose outcome is "rejected", which leaves the reply
        // pending.
        if (action != MeasurementAction.IGNORE && measurementStartResult != null
                && (busyReason == null || !Equality.same(measurement.outcome, "rejected"))) {
            MethodResult result = measurementStartResult;
            if (result != null) {
                result.success(Boolean.TRUE);
            }
            measurementStartResult = null;
        }
        // STARTED arms a 360000 ms (6 minute) timeout. SEND_STOP arms 8000 ms and sends the stop
        // control. FINISH passes the stored outcome to finishMeasurement, or "failed" when none
        // was set.
        switch (action) {
            case STARTED:
                updateMeasurementStatus(measurement, "measuring");
                scheduleMeasurementTimeout(measurement, 360000L);
                return;
            case SEND_STOP:
                updateMeasurementStatus(measurement, "stopping");
                scheduleMeasurementTimeout(measurement, 8000L);
                sendMeasurementControl(measurement, false);
                return;
            case FINISH:
                {
                    String outcome = measurement.outcome;
                    finishMeasurement(measurement, outcome == null ? "failed" : outcome);
                    return;
                }
            case IGNORE:
                return;
            default:
                WhenBranches.fail();
                return;
        }
    }

    /**
     * Starts the service reminder chain when the ring is ready. If the first reminder is
     * supported, it is written with a PrimaryReminderCallback holding the config and 1. If not,
     * the chain goes straight to applySecondaryReminder with status 0. A ring that is not ready
     * logs an error and completes with 0.
     */
    public final void applyServiceReminders(ServiceReminderConfig config) {
        RingCapabilities capabilities = this.capabilities;
        if (capabilities != null && connected && writeCharacteristic != null) {
            if (capabilities.supportsPrimaryReminder) {
                boolean enabled = config.firstEnabled;
                int value = config.firstValue;
                writePrimaryReminder(new PrimaryReminderSetting(value, null, enabled), null, new PrimaryReminderCallback(this, config, 1));
                return;
            }
            applySecondaryReminder(config, 0);
            return;
        }
        Log.e("RingBridge",
                "\u670d\u52a1\u63d0\u9192\u914d\u7f6e\u6295\u5f71\u5931\u8d25\uff1a\u7ffc\u6212\u5df2\u4e0d\u518d\u5c31\u7eea");
        completeServiceReminders(0);
    }
}
