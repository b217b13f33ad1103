/*
 * Handles one batch of bytes from a GATT notification for a ring connection, running later as a
 * Runnable with values captured when the notification arrived. The bytes are appended to the
 * bridge's shared FrameBuffer, and whole frames are cut from it; any partial tail stays in the
 * buffer for the next task, so the code relies on these tasks running one at a time in arrival
 * order. Each frame is checked by length and CRC, then split into protocol, key, flag and payload.
 * The frame is then routed on RingBridge to measurement jobs, password and unbind
 * acknowledgements, capability and firmware handling, battery readings, health alerts, vitals or
 * live sport data. The whole batch is dropped when the GATT object or connection generation no
 * longer match the bridge, or while a connect callback is set.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.os.SystemClock;
import android.util.Log;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;


/**
 * Every field is final and set once by the constructor; run compares this snapshot of connection
 * and request state with the bridge's live fields to detect that the notification has gone stale.
 */
public final class GattNotificationTask implements Runnable {
    /**
     * Bridge whose buffer, jobs, pending results and handler every frame is routed through.
     */
    public final RingBridge ringBridge;
    /**
     * Raw notification bytes; an empty array adds nothing to the buffer but still lets frames
     * already complete in the buffer be assembled.
     */
    public final byte[] data;
    /**
     * Only appears in the trace log lines, tying them to one notification.
     */
    public final long traceId;
    /**
     * Read on the SystemClock.elapsedRealtime clock, since the assembled log subtracts it from
     * that clock's current value.
     */
    public final long startedAtMs;
    /**
     * Compared by identity with gatt2; a mismatch means the notification came from a GATT
     * object the bridge no longer uses.
     */
    public final BluetoothGatt gatt;
    /**
     * May be null; its archive id is the key the low-battery check matches the bound device with,
     * and it is handed to the health-alert event task only when present.
     */
    public final DeviceRecord callbackState;
    /**
     * Connection generation taken from connectStartTimestamp at capture time; it must still equal
     * that field for any frame to be handled, and it is forwarded to some of the posted event
     * tasks.
     */
    public final long generation;
    /**
     * Job the notification was captured for; run only uses it when its callback is non-null.
     */
    public final ActiveJob requestedJob;
    /**
     * Tag expected for a manual measurement; when null, every manual measurement frame for the job
     * is discarded.
     */
    public final Integer jobTag;
    /**
     * Command that a bare key-1545 acknowledgement can complete; it must also be the bridge's
     * activeMeasure for the same request.
     */
    public final PendingCommand pendingCommand;

    /**
     * Only stores the arguments without checking them; all validation happens in run.
     */
    public GattNotificationTask(RingBridge ringBridge, byte[] data, long traceId, long startedAtMs, BluetoothGatt gatt, DeviceRecord callbackState, long generation, ActiveJob requestedJob, Integer jobTag, PendingCommand pendingCommand) {
        this.ringBridge = ringBridge;
        this.data = data;
        this.traceId = traceId;
        this.startedAtMs = startedAtMs;
        this.gatt = gatt;
        this.callbackState = callbackState;
        this.generation = generation;
        this.requestedJob = requestedJob;
        this.jobTag = jobTag;
        this.pendingCommand = pendingCommand;
    }

    /**
     * Everything that touches the bridge's shared buffer and pending state happens directly in
     * this method without locking, while some event delivery is posted to the bridge's handler.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Any Throwable, including checked ones such as those from MessageDigest.getInstance, is
        // rethrown unchanged by the catch at the end.
        try {
            // Fields are copied into locals once; the rest of the method only reads these copies.
            RingBridge ringBridge = this.ringBridge;
            byte[] data = this.data;
            long traceId = this.traceId;
            long startedAtMs = this.startedAtMs;
            BluetoothGatt bluetoothGatt = this.gatt;
            DeviceRecord gattCallbackState = this.callbackState;
            long generation = this.generation;
            ActiveJob requestedJob = this.requestedJob;
            Integer jobTag = this.jobTag;
            PendingCommand pendingCommand = this.pendingCommand;
            // Staleness gate: both the GATT identity and the generation must match, otherwise the
            // bytes are discarded without touching the buffer.
            if (bluetoothGatt == ringBridge.gatt2 && generation == ringBridge.connectStartTimestamp) {
                // While connectCallback is set, notifications are ignored entirely and nothing is
                // buffered.
                if (ringBridge.connectCallback == null) {
                    // The FrameBuffer keeps bytes across tasks, so a frame split over several
                    // notifications is completed by a later task.
                    FrameBuffer frameBuffer = ringBridge.scheduler;
                    // Throws NullPointerException if scheduler is null, before the buffer is used.
                    frameBuffer.getClass();
                    // Only non-empty data is appended, but assembly below still runs so frames
                    // already complete in the buffer are taken.
                    if (!(data.length == 0)) {
                        frameBuffer.buffer = ByteArrays.concat((byte[]) frameBuffer.buffer, data);
                    }
                    // Frames start with 0xAB, carry a big-endian body length at [2..3] and a checksum at [4..5].
                    ArrayList frames = new ArrayList();
                    // Each pass either takes one complete frame, drops bytes to resynchronise, or
                    // stops because more data is needed or the buffer is empty.
                    while (true) {
                        byte[] pending = (byte[]) frameBuffer.buffer;
                        if (!(pending.length == 0)) {
                            int length = pending.length;
                            int start = 0;
                            // Linear scan for the first 0xAB byte; start becomes -1 when none is
                            // found.
                            while (true) {
                                if (start >= length) {
                                    start = -1;
                                    break;
                                } else if ((pending[start] & 255) == 171) {
                                    break;
                                } else {
                                    start++;
                                }
                            }
                            // No start byte anywhere means none of the buffered bytes can begin a
                            // frame, so the whole buffer is cleared.
                            if (start < 0) {
                                frameBuffer.buffer = new byte[0];
                                break;
                            }
                            // Bytes before the start byte are discarded; for example a buffer of
                            // 12 AB 00 03 … becomes AB 00 03 ….
                            if (start > 0) {
                                byte[] unaligned = (byte[]) frameBuffer.buffer;
                                frameBuffer.buffer = ByteArrays.copyRange(unaligned, start, unaligned.length);
                            }
                            byte[] aligned = (byte[]) frameBuffer.buffer;
                            // Four bytes are needed to read the length; a shorter tail is kept for
                            // the next notification.
                            if (aligned.length < 4) {
                                break;
                            }
                            // Body length is big-endian in bytes 2 and 3; for example 00 05 gives
                            // 5.
                            int bodyLength = (aligned[3] & 255) | ((aligned[2] & 255) << 8);
                            // A length outside 3 to 4096 marks this 0xAB as a false start, so only
                            // that one byte is dropped and the scan resumes at the next start
                            // byte.
                            if (3 <= bodyLength && bodyLength <= 4096) {
                                // Six header bytes precede the body, so a body of 5 makes an
                                // 11-byte frame; with fewer bytes buffered the loop stops and
                                // waits.
                                int frameLength = bodyLength + 6;
                                if (aligned.length < frameLength) {
                                    break;
                                }
                                // The frame is copied out and the buffer keeps only the bytes
                                // after it, which may hold the start of the next frame.
                                frames.add(ByteArrays.copyRange(aligned, 0, frameLength));
                                byte[] rest = (byte[]) frameBuffer.buffer;
                                frameBuffer.buffer = ByteArrays.copyRange(rest, frameLength, rest.length);
                            } else {
                                frameBuffer.buffer = ByteArrays.copyRange(aligned, 1, aligned.length);
                            }
                        } else {
                            break;
                        }
                    }
                    // Logged once per notification with the number of whole frames found and the
                    // time since startedAtMs; zero frames is normal while a frame is still
                    // partial.
                    Log.d("RingBridge", "gatt_notify_trace phase=assembled id=" + traceId + " frames=" + frames.size() + " elapsedMs=" + (SystemClock.elapsedRealtime() - startedAtMs));
                    // Frames are handled in the order they were cut from the buffer.
                    Iterator it = frames.iterator();
                    while (it.hasNext()) {
                        byte[] frameBytes = (byte[]) it.next();
                        // Re-checked before every frame, so once the bridge moves to another
                        // connection or generation, or a connect callback is set, the rest of this
                        // batch is dropped by returning rather than continuing.
                        if (bluetoothGatt != ringBridge.gatt2 || generation != ringBridge.connectStartTimestamp || ringBridge.connectCallback != null) {
                            return;
                        }
                        frameBytes.getClass();
                        GattFrame parseHealthAlert;
                        // At least 9 bytes are required: six header bytes plus the three body
                        // bytes holding key and flag.
                        if (frameBytes.length < 9 || (frameBytes[0] & 255) != 171) {
                            parseHealthAlert = null;
                        } else {
                            // Byte 1 is kept as the protocol value; 17 and 33 are the values the
                            // routing below tests for.
                            int protocol = frameBytes[1] & 255;
                            int bodyLength = (frameBytes[3] & 255) | ((frameBytes[2] & 255) << 8);
                            // The declared body must fit inside the frame; any bytes past it are
                            // ignored.
                            if (frameBytes.length >= bodyLength + 6) {
                                if (bodyLength < 3) {
                                    parseHealthAlert = null;
                                } else {
                                    // The body is bytes 6 up to 6 plus bodyLength; for bodyLength
                                    // 3 that is bytes 6, 7 and 8.
                                    byte[] body = ByteArrays.copyRange(frameBytes, 6, bodyLength + 6);
                                    // Expected checksum is big-endian in bytes 4 and 5.
                                    int checksum = (frameBytes[5] & 255) | ((frameBytes[4] & 255) << 8);
                                    int bodySize = body.length;
                                    // CRC-16 with polynomial 0xA001 over the frame body.
                                    int crc = 0;
                                    // Reflected CRC with initial value 0: each byte is XORed into
                                    // the low bits, then shifted right eight times, XORing 0xA001
                                    // whenever the bit shifted out is 1.
                                    for (int index = 0; index < bodySize; index++) {
                                        crc ^= body[index] & 255;
                                        for (int bit = 0; bit < 8; bit++) {
                                            crc = (crc & 1) != 0 ? (crc >>> 1) ^ 40961 : crc >>> 1;
                                        }
                                    }
                                    // Only the low 16 bits are compared; any mismatch rejects the
                                    // frame.
                                    if (checksum == (crc & 65535)) {
                                        // The key is the first two body bytes big-endian, the flag
                                        // is the third, and any further bytes form the payload;
                                        // body 06 09 00 gives key 0x609 (1545), flag 0 and an
                                        // empty payload.
                                        int key = (body[1] & 255) | ((body[0] & 255) << 8);
                                        int flag = body[2] & 255;
                                        byte[] payload = body.length > 3 ? ByteArrays.copyRange(body, 3, body.length) : new byte[0];
                                        parseHealthAlert = new GattFrame(protocol, key, flag, payload);
                                    } else {
                                        parseHealthAlert = null;
                                    }
                                }
                            } else {
                                parseHealthAlert = null;
                            }
                        }
                        // Rejected frames are logged with their size and skipped; later frames in
                        // the batch are still handled.
                        if (parseHealthAlert == null) {
                            Log.w("RingBridge", "gatt_notify_trace phase=rejected bytes=" + frameBytes.length + " atMs=" + SystemClock.elapsedRealtime());
                            continue;
                        }
                        Computations.checkRadix(16);
                        // Key, flag and protocol are formatted in lower-case hex without padding
                        // for the log, so key 1545 prints as 0x609.
                        String keyHex = Integer.toString(parseHealthAlert.key, 16);
                        keyHex.getClass();
                        Computations.checkRadix(16);
                        String flagHex = Integer.toString(parseHealthAlert.flag, 16);
                        flagHex.getClass();
                        Computations.checkRadix(16);
                        String protocolHex = Integer.toString(parseHealthAlert.protocol, 16);
                        protocolHex.getClass();
                        int payloadLength = parseHealthAlert.payload.length;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Log.d("RingBridge", "notification key=0x" + keyHex + " flag=0x" + flagHex + " protocol=0x" + protocolHex + " len=" + payloadLength + " atMs=" + elapsedRealtime);
                        // Key-1545 frames are consumed here whenever a pending command or an
                        // active measure exists, even if they complete nothing.
                        if (parseHealthAlert.key == 1545 && (pendingCommand != null || ringBridge.activeMeasure != null)) {
                            // The disconnect completes only for a confirmed command that is still
                            // the active measure for the same owner and session, and only on a
                            // bare acknowledgement: protocol 17, flag 0 and no payload.
                            if (pendingCommand != null && pendingCommand == ringBridge.activeMeasure && ringBridge.isSameRequest(pendingCommand.deviceId, pendingCommand.state.windowId)
                                    && (pendingCommand.confirmed && parseHealthAlert.key == 1545 && parseHealthAlert.flag == 0 && parseHealthAlert.protocol == 17 && parseHealthAlert.payload.length == 0)) {
                                ringBridge.completeDisconnect(pendingCommand, true);
                            }
                            continue;
                        }
                        ActiveJob job;
                        // A requested job without a callback is treated as no job at all.
                        if (requestedJob != null && requestedJob.callback != null) {
                            job = requestedJob;
                        } else {
                            job = null;
                        }
                        manualMeasurement:
                        {
                            // Remaining key-1545 frames are manual measurement packets; when
                            // neither the requested job nor the active job has a callback, the
                            // block is left and the frame goes on to the generic dispatch below.
                            if (parseHealthAlert.key == 1545) {
                                if (job == null) {
                                    ActiveJob current = ringBridge.activeJob;
                                    if ((current != null ? current.callback : null) == null) {
                                        break manualMeasurement;
                                    }
                                }
                                // A packet reaches onManualMeasurementPacket only when the
                                // requested job is still the active job, its tag equals jobTag and
                                // it belongs to the same request; in every other case, including a
                                // null job while the active job has a callback, the frame is
                                // dropped.
                                if (job != null && job == ringBridge.activeJob) {
                                    int tag = job.requestId;
                                    if (jobTag == null || tag != jobTag.intValue() || !ringBridge.isSameRequest(job.deviceId, job.sessionId)) {
                                        continue;
                                    }
                                    ringBridge.onManualMeasurementPacket(job, parseHealthAlert);
                                }
                                continue;
                            }
                        }
                        matchingJob:
                        {
                            MeasurementType jobType;
                            // When the requested job's type code equals the frame key, this whole
                            // block is skipped and the frame goes to the final handleMeasurement
                            // check.
                            if (job == null || (jobType = job.type) == null || jobType.code() != parseHealthAlert.key) {
                                // The same skip happens when the active job has a callback and its
                                // type code matches, but the final check still requires the
                                // requested job to be that active job.
                                ActiveJob current = ringBridge.activeJob;
                                if (current != null) {
                                    if (current.callback == null) {
                                        current = null;
                                    }
                                    if (current != null) {
                                        MeasurementType currentType = current.type;
                                        if (currentType != null && currentType.code() == parseHealthAlert.key) {
                                            break matchingJob;
                                        }
                                    }
                                }
                                // Frames with protocol 33 whose key names a known measurement type
                                // are checked against the recorded window for that type.
                                if (parseHealthAlert.protocol == 33) {
                                    // Linear search for the first type whose code equals the key;
                                    // candidate is null when the key is not a measurement type.
                                    Iterator<MeasurementType> types = MeasurementType.all().iterator();
                                    MeasurementType candidate;
                                    while (true) {
                                        if (!types.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = types.next();
                                        if (candidate.code() == parseHealthAlert.key) {
                                            break;
                                        }
                                    }
                                    MeasurementType measurementType = candidate;
                                    if (measurementType != null) {
                                        DateWindow seenWindow = (DateWindow) ringBridge.lastSeenMap.get(measurementType);
                                        if (seenWindow != null) {
                                            // Drop pushed samples whose timestamp lies inside the recorded window for this type.
                                            Date readDate = Sam.readDate(Sam.KIND_10, parseHealthAlert.payload, 0);
                                            if (readDate != null) {
                                                long time = readDate.getTime();
                                                long start = seenWindow.start;
                                                // Both window ends are inclusive: with start 1000
                                                // and end 2000, a sample at 2000 is dropped and one
                                                // at 2001 is kept.
                                                if (time <= seenWindow.end && start <= time) {
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                }
                                int frameKey = parseHealthAlert.key;
                                // Keys 1545 and 560 skip the key dispatch and are posted as a
                                // generic event at the end of this block.
                                if (frameKey != 1545 && frameKey != 560) {
                                    // A key-772 frame is read as a password answer or as an answer
                                    // before unbinding, depending on whether passwordAnswerAwaited
                                    // or unbindInProgress is set.
                                    if (frameKey == 772) {
                                        // passwordAnswerAwaited is set once a password command
                                        // has been sent; only a successful answer clears it.
                                        if (ringBridge.passwordAnswerAwaited) {
                                            // Success means protocol 17, flag 48 and a payload
                                            // that is empty or starts with 0; the auth timeout is
                                            // then cancelled and the ready event is emitted from
                                            // the stored capability table.
                                            if (frameKey == 772 && parseHealthAlert.protocol == 17 && parseHealthAlert.flag == 48) {
                                                byte[] ack = parseHealthAlert.payload;
                                                if (ack.length == 0 || (ack[0] & 255) == 0) {
                                                    ringBridge.passwordAnswerAwaited = false;
                                                    EnableTimeoutTask authTimeout = ringBridge.disconnectTimeout2;
                                                    if (authTimeout != null) {
                                                        ringBridge.handler.removeCallbacks(authTimeout);
                                                    }
                                                    ringBridge.disconnectTimeout2 = null;
                                                    CapabilityTable capabilityTable = ringBridge.capabilities;
                                                    if (capabilityTable != null) {
                                                        ringBridge.emitReadyEvent(capabilityTable);
                                                    }
                                                    continue;
                                                }
                                            }
                                            // Any other 772 frame while the answer is awaited
                                            // reports an auth failure but leaves
                                            // passwordAnswerAwaited set.
                                            ringBridge.failConnection("RING_PASSWORD_AUTH_FAILED", "翼戒密码认证失败");
                                            continue;
                                        }
                                        // When no password answer is awaited, a 772 frame is
                                        // handled here only while an unbind is in progress and its
                                        // pending binding is active.
                                        PendingBinding pendingBinding = ringBridge.unbindRequest;
                                        if (ringBridge.unbindInProgress && pendingBinding != null && pendingBinding.active) {
                                            // A binding that is no longer current is reported as
                                            // stale and the frame is consumed.
                                            if (!ringBridge.isPendingCurrent(pendingBinding)) {
                                                RingBridge.failUnbind(ringBridge, "RING_UNBIND_STALE", "绑定翼戒或当前档案已变更，请重试", pendingBinding, 8);
                                                continue;
                                            }
                                            // Success here needs flag 0 instead of 48; the connect
                                            // timeout is cancelled before completeBinding runs.
                                            if (parseHealthAlert.key == 772 && parseHealthAlert.protocol == 17 && parseHealthAlert.flag == 0) {
                                                byte[] ack = parseHealthAlert.payload;
                                                if (ack.length == 0 || (ack[0] & 255) == 0) {
                                                    ringBridge.unbindInProgress = false;
                                                    Runnable runnable = ringBridge.connectTimeout2;
                                                    if (runnable != null) {
                                                        ringBridge.handler.removeCallbacks(runnable);
                                                    }
                                                    ringBridge.connectTimeout2 = null;
                                                    ringBridge.completeBinding(pendingBinding);
                                                    continue;
                                                }
                                            }
                                            // Any other answer during the unbind reports
                                            // RING_PASSWORD_RESET_FAILED.
                                            RingBridge.failUnbind(ringBridge, "RING_PASSWORD_RESET_FAILED", "解绑前恢复翼戒默认密码失败", null, 12);
                                            continue;
                                        }
                                    }
                                    // A 772 frame that matched neither state falls through to the
                                    // key checks below.
                                    PendingBinding pendingBinding2 = ringBridge.unbindRequest;
                                    if (pendingBinding2 != null) {
                                        boolean confirmed = pendingBinding2.confirmed;
                                        // Key 769 is treated as the unbind answer only once the
                                        // pending binding is confirmed; a valid answer has
                                        // protocol 17 and flag 48.
                                        if (confirmed && frameKey == 769) {
                                            if (frameKey == 769 && parseHealthAlert.protocol == 17 && parseHealthAlert.flag == 48) {
                                                MethodResult result = pendingBinding2.result;
                                                String address = pendingBinding2.address;
                                                // If the binding is still current, the local binding
                                                // state is cleared before the stored device is
                                                // released.
                                                if (confirmed && ringBridge.isPendingCurrent(pendingBinding2)) {
                                                    ringBridge.clearUnbindRequest();
                                                    // When releasing fails, the pending binding is
                                                    // forgotten and the caller gets
                                                    // RING_UNBIND_STORE_FAILED even though the ring
                                                    // answered.
                                                    if (!ringBridge.releaseDevice(address)) {
                                                        ringBridge.forgetPending(pendingBinding2);
                                                        result.error("RING_UNBIND_STORE_FAILED", "戒指已确认，但清除本机绑定失败", null);
                                                        continue;
                                                    }
                                                    // The bound device record is cleared only when its
                                                    // address equals the unbound address.
                                                    GuardianMeasurement deviceIdentity = ringBridge.bindingRecord;
                                                    if (deviceIdentity != null) {
                                                        if (!ObjectsUtil.equal(deviceIdentity.deviceId, address)) {
                                                            deviceIdentity = null;
                                                        }
                                                        if (deviceIdentity != null) {
                                                            ringBridge.clearBoundDevice(deviceIdentity);
                                                        }
                                                    }
                                                    // The caller receives one of two status strings,
                                                    // chosen by whether unbindRing released the link.
                                                    result.success(ringBridge.unbindRing() ? "deviceUnbound" : "deviceUnboundReleasePending");
                                                    continue;
                                                }
                                                // A binding that changed while waiting is reported
                                                // as stale.
                                                RingBridge.failUnbind(ringBridge, "RING_UNBIND_STALE", "绑定翼戒或当前档案已变更，请重试", pendingBinding2, 8);
                                            } else {
                                                // A wrong protocol or flag reports an invalid
                                                // acknowledgement.
                                                RingBridge.failUnbind(ringBridge, "RING_UNBIND_INVALID_ACK", "翼戒解绑回执无效", null, 12);
                                            }
                                            continue;
                                        }
                                    }
                                    // Key 611 carries the capability list; receiving it cancels
                                    // the config timeout.
                                    if (frameKey == 611) {
                                        ReconnectTask connectionStateEnum = ringBridge.configTimeoutTask;
                                        if (connectionStateEnum != null) {
                                            ringBridge.handler.removeCallbacks(connectionStateEnum);
                                        }
                                        ringBridge.configTimeoutTask = null;
                                        byte[] capabilityPayload = parseHealthAlert.payload;
                                        // Flag 80 gates the flags from 81 to 91, which are all
                                        // false without it, while flag 26 and the bit checks are
                                        // read independently.
                                        boolean hasFlag80 = PayloadChecks.hasFlag(80, capabilityPayload);
                                        boolean hasFlag81 = hasFlag80 && PayloadChecks.hasFlag(81, capabilityPayload);
                                        boolean hasFlag26 = PayloadChecks.hasFlag(26, capabilityPayload);
                                        boolean hasFlag82 = hasFlag80 && PayloadChecks.hasFlag(82, capabilityPayload);
                                        boolean hasFlag83 = hasFlag80 && PayloadChecks.hasFlag(83, capabilityPayload);
                                        boolean hasFlag84 = hasFlag80 && PayloadChecks.hasFlag(84, capabilityPayload);
                                        boolean hasFlag86 = hasFlag80 && PayloadChecks.hasFlag(86, capabilityPayload);
                                        boolean hasFlag87 = hasFlag80 && PayloadChecks.hasFlag(87, capabilityPayload);
                                        boolean hasFlag88 = hasFlag80 && PayloadChecks.hasFlag(88, capabilityPayload);
                                        boolean hasFlag89 = hasFlag80 && PayloadChecks.hasFlag(89, capabilityPayload);
                                        boolean hasFlag91 = hasFlag80 && PayloadChecks.hasFlag(91, capabilityPayload);
                                        boolean hasBit34 = PayloadChecks.hasBit(capabilityPayload, 34, 1);
                                        boolean hasBit29Low = PayloadChecks.hasBit(capabilityPayload, 29, 0);
                                        boolean hasBit29High = PayloadChecks.hasBit(capabilityPayload, 29, 1);
                                        // needsPassword decides below whether the ready event
                                        // waits for password authentication.
                                        boolean needsPassword = PayloadChecks.hasBit(capabilityPayload, 41, 0);
                                        // Payload byte 40 holds the interval; a missing byte or 0
                                        // becomes 60, so a byte of 0 yields 60 and a byte of 30
                                        // yields 30.
                                        Byte intervalByte = ByteArrays.byteOrNull(40, capabilityPayload);
                                        int interval;
                                        if (intervalByte != null) {
                                            interval = intervalByte.byteValue() & 255;
                                        } else {
                                            interval = 0;
                                        }
                                        if (interval <= 0) {
                                            interval = 60;
                                        }
                                        CapabilityTable capabilityTable2 = new CapabilityTable(hasFlag80, hasFlag81, hasFlag26, hasFlag82, hasFlag83, hasFlag84, hasFlag86, hasFlag87, hasFlag88, hasFlag89, hasFlag91, hasBit29Low, hasBit29High, needsPassword, interval, hasBit34);
                                        // The table is stored before any event, so the later 772
                                        // success path can emit the ready event from it.
                                        ringBridge.capabilities = capabilityTable2;
                                        if (needsPassword) {
                                            // Marks the password answer as awaited; the current
                                            // generation is captured and given to both the answer
                                            // callback and the timeout.
                                            ringBridge.passwordAnswerAwaited = true;
                                            long authGeneration = ringBridge.connectStartTimestamp;
                                            // The default device password must be four digits.
                                            String defaultPassword = "0000";
                                            // Each character must be an ASCII digit, 48 to 57;
                                            // otherwise failArgument is called and the whole task
                                            // returns, dropping the remaining frames.
                                            for (int index = 0; index < 4; index++) {
                                                char charAt = defaultPassword.charAt(index);
                                                if (48 > charAt || charAt >= 58) {
                                                    ErrorReporter2.failArgument("device password must be 4 ASCII digits");
                                                    return;
                                                }
                                            }
                                            // Sent as key 772 with flag 48, the same key and flag
                                            // the success check above expects in the answer.
                                            byte[] bytes = defaultPassword.getBytes(CharsetHolder.DIGITS);
                                            bytes.getClass();
                                            RingBridge.sendCommand(ringBridge, 772, 48, bytes, null, new BondingCallback(authGeneration, ringBridge), null, null, 0, 232);
                                            // Any earlier auth timeout is cancelled before a new
                                            // 5000 ms one is posted, so this path never leaves two
                                            // pending.
                                            EnableTimeoutTask enableTimeoutTask2 = ringBridge.disconnectTimeout2;
                                            if (enableTimeoutTask2 != null) {
                                                ringBridge.handler.removeCallbacks(enableTimeoutTask2);
                                            }
                                            EnableTimeoutTask enableTimeoutTask3 = new EnableTimeoutTask(authGeneration, ringBridge);
                                            ringBridge.disconnectTimeout2 = enableTimeoutTask3;
                                            ringBridge.handler.postDelayed(enableTimeoutTask3, 5000L);
                                            Log.i("RingBridge", "function list requires device password authentication");
                                        } else {
                                            // With no password needed, the ready event is emitted
                                            // straight away.
                                            ringBridge.emitReadyEvent(capabilityTable2);
                                        }
                                        continue;
                                    }
                                    if (frameKey == 516) {
                                        // Firmware info is stored in bindingHandler; a payload the
                                        // parser rejects is logged by size and skipped.
                                        RingFirmwareInfo parse = FirmwareParser.parse(parseHealthAlert);
                                        if (parse == null) {
                                            Log.w("RingBridge", "ring_firmware_info rejected bytes=" + parseHealthAlert.payload.length);
                                            continue;
                                        }
                                        ringBridge.bindingHandler = parse;
                                        long firmwareGeneration = ringBridge.connectStartTimestamp;
                                        String version = parse.version;
                                        String model = parse.model;
                                        // A missing model or UI version is logged as unknown,
                                        // while the stored object keeps its nulls.
                                        if (model == null) {
                                            model = "unknown";
                                        }
                                        String uiVersion = parse.uiVersion;
                                        if (uiVersion == null) {
                                            uiVersion = "unknown";
                                        }
                                        Log.i("RingBridge", "ring_firmware_info generation=" + firmwareGeneration + " version=" + version + " model=" + model + " ui=" + uiVersion + " atMs=" + SystemClock.elapsedRealtime());
                                        continue;
                                    }
                                    // Key 515 is a battery reading; protocol 33 marks it as a
                                    // push, and any other protocol as a reply.
                                    if (frameKey == 515) {
                                        byte[] batteryPayload = parseHealthAlert.payload;
                                        // The level is payload byte 0, or -1 when the payload is
                                        // empty.
                                        Byte firstByte = batteryPayload.length == 0 ? null : Byte.valueOf(batteryPayload[0]);
                                        int level = firstByte != null ? firstByte.byteValue() & 255 : -1;
                                        boolean powerPush = parseHealthAlert.protocol == 33;
                                        // Status is byte 3 and voltage is bytes 1 and 2
                                        // big-endian; payload 50 0F A0 01 gives level 80, voltage
                                        // 4000 and status 1.
                                        Byte statusByte = ByteArrays.byteOrNull(3, batteryPayload);
                                        Integer status = statusByte != null ? Integer.valueOf(statusByte.byteValue() & 255) : null;
                                        Integer voltage = batteryPayload.length >= 3 ? Integer.valueOf((batteryPayload[2] & 255) | ((batteryPayload[1] & 255) << 8)) : null;
                                        // charging is only derived for pushes: status 0 gives
                                        // false, 1 gives true, and any other status or a reply
                                        // gives null.
                                        Boolean charging = powerPush ? (status != null && status.intValue() == 0) ? Boolean.FALSE : (status != null && status.intValue() == 1) ? Boolean.TRUE : null : null;
                                        BatteryReading batteryReading = new BatteryReading(level, powerPush, charging, voltage, status);
                                        // Pushes are ignored until the bridge is both connected
                                        // and ready, before any telemetry or result
                                        // handling.
                                        if (powerPush && (!ringBridge.connected || !ringBridge.ready)) {
                                            continue;
                                        }
                                        String deviceAddress = bluetoothGatt.getDevice().getAddress();
                                        String boundAddress = gattCallbackState != null ? gattCallbackState.archiveId : null;
                                        // The low-power window needs a payload of 1 to 4 bytes,
                                        // protocol 17 or 33, level 0 to 40, status absent or 0,
                                        // and a device matching the bound one.
                                        boolean lowPowerWindow = parseHealthAlert.key == 515 && 1 <= parseHealthAlert.payload.length && parseHealthAlert.payload.length < 5 && (parseHealthAlert.protocol == 17 || parseHealthAlert.protocol == 33) && level >= 0 && level < 41 && (status == null || status.intValue() == 0) && ringBridge.matchesBoundDevice(gattCallbackState, boundAddress, deviceAddress);
                                        if (lowPowerWindow && boundAddress != null) {
                                            RingPowerLog lazyHelper = ringBridge.getLazyHelper();
                                            deviceAddress.getClass();
                                            // The telemetry file name carries a SHA-256 hex of the
                                            // bound and device addresses rather than the addresses
                                            // themselves.
                                            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                                            byte[] hashInput = ("ring-battery-low-v1/" + boundAddress + "/" + deviceAddress).getBytes(CharsetHolder.TEXT);
                                            byte[] digest = sha256.digest(hashInput);
                                            digest.getClass();
                                            String digestHex = ByteArrays.hexString(digest, new HexFormatter(9));
                                            // The details hold the level, protocol, payload size
                                            // and hex, plus voltage and status only when present.
                                            MapAccumulator details = MapBuilder.create();
                                            details.put("battery", batteryReading.battery);
                                            details.put("protocol", parseHealthAlert.protocol);
                                            byte[] rawPayload = parseHealthAlert.payload;
                                            details.put("payload_size", rawPayload.length);
                                            details.put("payload_hex", ByteArrays.hexString(rawPayload, new HexFormatter(10)));
                                            Number readingVoltage = batteryReading.voltage;
                                            if (readingVoltage != null) {
                                                details.put("voltage_mv", readingVoltage.intValue());
                                            }
                                            Number readingStatus = batteryReading.status;
                                            if (readingStatus != null) {
                                                details.put("status_byte", readingStatus.intValue());
                                            }
                                            MapAccumulator builtDetails = details.build();
                                            String fileName = Encoders.fileName("ring-battery-low-", digestHex, ".jsonl");
                                            lazyHelper.enqueue(new TelemetryEvent("battery_low_frame", builtDetails, fileName));
                                        }
                                        // Only a non-push reading may answer a pending battery
                                        // request; taking it clears the slot and cancels the
                                        // battery timeout even if the reading is rejected below.
                                        MethodResult batteryResult = ringBridge.pendingBatteryResult;
                                        if (powerPush) {
                                            batteryResult = null;
                                        }
                                        if (batteryResult != null) {
                                            ringBridge.pendingBatteryResult = null;
                                            Runnable batteryTimeoutTask = ringBridge.batteryTimeout;
                                            if (batteryTimeoutTask != null) {
                                                ringBridge.handler.removeCallbacks(batteryTimeoutTask);
                                            }
                                            ringBridge.batteryTimeout = null;
                                        }
                                        Integer lastLevel = ringBridge.batteryLevel;
                                        // Accept a reading unless it is out of range or rises more than 20 points above the last one.
                                        if (level >= 0 && level < 101 && (lastLevel == null || level <= lastLevel.intValue() || level - lastLevel.intValue() <= 20)) {
                                            // With a last level of 30, a reading of 50 is stored
                                            // and 55 is rejected; a drop of any size is accepted.
                                            ringBridge.batteryLevel = Integer.valueOf(level);
                                            long time = new Date().getTime();
                                            // The reading is persisted only on a connected,
                                            // ready, bonded link whose stored device address
                                            // equals this device.
                                            if (ringBridge.connected && ringBridge.ready && ringBridge.bondRequested) {
                                                DeviceIdentity boundDevice = ringBridge.loadBoundDevice();
                                                if (Actuals.equals(boundDevice != null ? boundDevice.address : null, deviceAddress)) {
                                                    ringBridge.preferences.edit().putString("last_battery_device", deviceAddress).putInt("last_battery_value", level).putLong("last_battery_at", time).apply();
                                                }
                                            }
                                            Log.i("RingBridge", "battery=" + level);
                                            // The event always carries value, time, device id and
                                            // the low-power flag; push, charging, voltage and
                                            // status are added only when known.
                                            Map event = MapBuilder.mutableOf(new MapEntry("event", "battery"), new MapEntry("value", Integer.valueOf(level)), new MapEntry("ts", Long.valueOf(time)), new MapEntry("deviceId", deviceAddress), new MapEntry("lowPowerWindow", Boolean.valueOf(lowPowerWindow)));
                                            if (powerPush) {
                                                event.put("powerPush", Boolean.TRUE);
                                            }
                                            if (charging != null) {
                                                event.put("charging", charging);
                                            }
                                            // A pending request answered by a protocol 17 reading
                                            // with status 0 or 1 from the bound device marks the
                                            // event as a verified charge read and sets charging
                                            // from the status, replacing any earlier value.
                                            if (batteryResult != null && parseHealthAlert.protocol == 17 && ((status != null && status.intValue() == 0) || (status != null && status.intValue() == 1)) && ringBridge.connected && ringBridge.ready && ringBridge.bondRequested) {
                                                DeviceIdentity boundDevice2 = ringBridge.loadBoundDevice();
                                                if (Actuals.equals(boundDevice2 != null ? boundDevice2.address : null, deviceAddress)) {
                                                    event.put("verifiedChargeRead", Boolean.TRUE);
                                                    event.put("charging", Boolean.valueOf(status != null && status.intValue() == 1));
                                                }
                                            }
                                            if (voltage != null) {
                                                event.put("voltageMv", Integer.valueOf(voltage.intValue()));
                                            }
                                            if (status != null) {
                                                event.put("statusByte", Integer.valueOf(status.intValue()));
                                            }
                                            TelemetryEvent rxEvent;
                                            // battery_rx telemetry is attached only to readings
                                            // that did not answer a request.
                                            if (batteryResult == null) {
                                                MapAccumulator rxDetails = MapBuilder.create();
                                                rxDetails.put("battery", level);
                                                if (voltage != null) {
                                                    rxDetails.put("voltage_mv", voltage.intValue());
                                                }
                                                if (status != null) {
                                                    rxDetails.put("status_byte", status.intValue());
                                                }
                                                rxEvent = new TelemetryEvent("battery_rx", rxDetails.build());
                                            } else {
                                                rxEvent = null;
                                            }
                                            ringBridge.dispatchEvent(event, rxEvent);
                                            if (batteryResult != null) {
                                                // The reply to the waiting request mirrors the event
                                                // fields; charging is added, as true, only for a
                                                // protocol 17 reading with status 1.
                                                MapAccumulator reply = MapBuilder.create();
                                                reply.put("value", level);
                                                deviceAddress.getClass();
                                                reply.put("deviceId", deviceAddress);
                                                reply.put("at", time);
                                                if (voltage != null) {
                                                    reply.put("voltageMv", voltage.intValue());
                                                }
                                                if (status != null) {
                                                    reply.put("statusByte", status.intValue());
                                                }
                                                if (parseHealthAlert.protocol == 17 && status != null && status.intValue() == 1) {
                                                    reply.put("charging", Boolean.TRUE);
                                                }
                                                batteryResult.success(reply.build());
                                            }
                                            // Only status 0 or 1 updates the charging state; any
                                            // other or missing status stops here.
                                            if ((status == null || status.intValue() != 0) && (status == null || status.intValue() != 1)) {
                                                continue;
                                            }
                                            // chargingNow needs status 1 plus either a push that
                                            // reported charging or a protocol 17 reply; subscribed
                                            // holds the previous value, and only a change from
                                            // false to true calls resendPendingCommand.
                                            boolean chargingNow = status != null && status.intValue() == 1 && (Actuals.equals(charging, Boolean.TRUE) || parseHealthAlert.protocol == 17);
                                            boolean startedCharging = chargingNow && !ringBridge.subscribed;
                                            ringBridge.subscribed = chargingNow;
                                            if (startedCharging) {
                                                ringBridge.resendPendingCommand();
                                            }
                                            continue;
                                        }
                                        RingPowerLog guardLog = ringBridge.getLazyHelper();
                                        // A rejected reading is either out of range, below 0 or
                                        // above 100, or else a rise of more than 20.
                                        boolean inRange = level >= 0 && level < 101;
                                        Map guard = MapBuilder.of(new MapEntry("layer", "sample"), new MapEntry("metric", "battery"), new MapEntry("allow", Boolean.FALSE), new MapEntry("code", !inRange ? "sample_out_of_range" : "sample_rise_above_limit"));
                                        guardLog.enqueue(new TelemetryEvent("guard", guard));
                                        // A waiting request is still answered, with -1.
                                        if (batteryResult != null) {
                                            batteryResult.success(-1);
                                        }
                                        continue;
                                    }
                                    if (frameKey == 635) {
                                        // Key-635 health alerts are parsed and posted to the
                                        // handler only when callbackState is non-null; malformed
                                        // payloads are logged and skipped.
                                        HealthAlert healthAlert = HealthAlertParser.parseHealthAlert(parseHealthAlert.payload);
                                        if (healthAlert == null) {
                                            Log.w("RingBridge", "ignored malformed health alert payload size=" + parseHealthAlert.payload.length);
                                            continue;
                                        }
                                        if (gattCallbackState != null) {
                                            ringBridge.handler.post(new RingEventTask((Object) gattCallbackState, (Object) ringBridge, generation, (Object) healthAlert, 3));
                                        }
                                        continue;
                                    }
                                    // From here routing uses opcode() rather than key; a value of
                                    // 1540 goes to handleSportResponse.
                                    if (parseHealthAlert.opcode() == 1540) {
                                        ringBridge.handleSportResponse(parseHealthAlert);
                                        continue;
                                    }
                                    // Opcodes other than 628 and 547 are tried against the
                                    // history, session, config-verify and pairing handlers in that
                                    // order, and the first match consumes the frame.
                                    if (parseHealthAlert.opcode() != 628 && parseHealthAlert.opcode() != 547) {
                                        Integer historyKey = ringBridge.historyKey;
                                        if (historyKey != null && parseHealthAlert.opcode() == historyKey.intValue()) {
                                            ringBridge.onHistoryPacket(parseHealthAlert);
                                            continue;
                                        }
                                        CursorList cursorList = ringBridge.activeSessionRequest;
                                        // The session handler matches only the code of the current
                                        // cursor item.
                                        if (cursorList != null && parseHealthAlert.opcode() == ((MetricItem) cursorList.current().key).code()) {
                                            ringBridge.onSessionPacket(cursorList, parseHealthAlert);
                                            continue;
                                        }
                                        Controller controller = ringBridge.configVerifier;
                                        if (controller != null && parseHealthAlert.opcode() == 633) {
                                            ringBridge.onConfigVerifyPacket(controller, parseHealthAlert);
                                            continue;
                                        }
                                        Controller controller2 = ringBridge.pairingRequest;
                                        if (controller2 != null && parseHealthAlert.opcode() == 634) {
                                            ringBridge.onPairingPacket(controller2, parseHealthAlert);
                                            continue;
                                        }
                                        // A frame no handler took is posted to TaskRunnable2 with
                                        // the current generation and is also tried as a vitals
                                        // sample.
                                        long vitalsGeneration = ringBridge.connectStartTimestamp;
                                        ringBridge.handler.post(new TaskRunnable2(ringBridge, vitalsGeneration, parseHealthAlert));
                                        VitalsSample vitals = VitalsParser.parse(parseHealthAlert.opcode(), parseHealthAlert.payload);
                                        if (vitals != null) {
                                            // Vitals fields are added only when present; the event
                                            // name is set after them.
                                            Map vitalsEvent = MapBuilder.mutableOf(new MapEntry("ts", Long.valueOf(vitals.timestamp.getTime())));
                                            Number heartRate = vitals.heartRate;
                                            if (heartRate != null) {
                                                vitalsEvent.put("heartRate", Integer.valueOf(heartRate.intValue()));
                                            }
                                            Number spo2 = vitals.spo2;
                                            if (spo2 != null) {
                                                vitalsEvent.put("spo2", Integer.valueOf(spo2.intValue()));
                                            }
                                            Number hrv = vitals.hrv;
                                            if (hrv != null) {
                                                vitalsEvent.put("hrv", Integer.valueOf(hrv.intValue()));
                                            }
                                            Number stress = vitals.stress;
                                            if (stress != null) {
                                                vitalsEvent.put("stress", Integer.valueOf(stress.intValue()));
                                            }
                                            vitalsEvent.put("event", "vitals");
                                            // Device id and wearEvidence are added only for
                                            // protocol 33 frames on a bonded, ready link
                                            // that carry heart rate, SpO2 or HRV; stress alone
                                            // does not count.
                                            if (parseHealthAlert.protocol == 33 && ringBridge.bondRequested && ringBridge.ready && (vitals.heartRate != null || vitals.spo2 != null || vitals.hrv != null)) {
                                                vitalsEvent.put("deviceId", bluetoothGatt.getDevice().getAddress());
                                                vitalsEvent.put("wearEvidence", Boolean.TRUE);
                                            }
                                            // Posted with the generation captured in this task,
                                            // not the bridge's current one.
                                            ringBridge.handler.post(new RingEventTask((Object) bluetoothGatt, (Object) ringBridge, generation, (Object) vitalsEvent, 4));
                                        }
                                        continue;
                                    }
                                    // Opcodes 628 and 547 land here; a pending enable reply is
                                    // answered only by a key-628 frame with protocol 17 and flag
                                    // 0.
                                    MethodResult enableReply = ringBridge.pendingEnableReply;
                                    if (enableReply != null && parseHealthAlert.key == 628 && parseHealthAlert.protocol == 17 && parseHealthAlert.flag == 0) {
                                        Boolean bool = ringBridge.lastResult;
                                        // The reply value is lastResult, or false when unset; both
                                        // pending fields and the enable timeout are cleared, and
                                        // the value is kept in lastEnabledValue.
                                        boolean booleanValue = bool != null ? bool.booleanValue() : false;
                                        ringBridge.pendingEnableReply = null;
                                        ringBridge.lastResult = null;
                                        EnableTimeoutTask enableTimeoutTask4 = ringBridge.enableTimeoutTask;
                                        if (enableTimeoutTask4 != null) {
                                            ringBridge.handler.removeCallbacks(enableTimeoutTask4);
                                        }
                                        ringBridge.enableTimeoutTask = null;
                                        ringBridge.lastEnabledValue = booleanValue;
                                        enableReply.success(Boolean.valueOf(booleanValue));
                                        // If enabling succeeded and the acknowledgement carries a
                                        // payload, the same frame continues on to live sample
                                        // parsing.
                                        if (!booleanValue || parseHealthAlert.payload.length == 0) {
                                            continue;
                                        }
                                    } else if (parseHealthAlert.opcode() == 628 && enableReply != null && parseHealthAlert.protocol == 17) {
                                        ringBridge.completeEnableRequest("RING_SPORT_LIVE_INVALID", "实时运动推送回执无效");
                                        continue;
                                    }
                                    // Live samples are dropped once streaming was reported
                                    // disabled, unless lastResult is true.
                                    if (Actuals.equals(ringBridge.lastEnabledValue, Boolean.FALSE) && !Actuals.equals(ringBridge.lastResult, Boolean.TRUE)) {
                                        continue;
                                    }
                                    // Malformed live payloads are logged by size and skipped;
                                    // valid ones are converted and applied to the bridge.
                                    SportLiveSample sportLive = SportLiveParser.parse(parseHealthAlert);
                                    if (sportLive == null) {
                                        Log.w("RingBridge", "ignored malformed sport live payload size=" + parseHealthAlert.payload.length);
                                        continue;
                                    }
                                    RingBridge.applySportLive(ringBridge, sportLive.toPayload());
                                    continue;
                                }
                                // Keys 1545 and 560 are posted as a generic event with the
                                // bridge's current generation and the requested job.
                                long eventGeneration = ringBridge.connectStartTimestamp;
                                ringBridge.handler.post(new RingEventTask(eventGeneration, ringBridge, parseHealthAlert, requestedJob));
                                continue;
                            }
                        }
                        // Frames matched to a measurement type reach the job only when the
                        // requested job is the active one for the same owner and session;
                        // otherwise they are dropped.
                        if (job != null && job == ringBridge.activeJob && ringBridge.isSameRequest(job.deviceId, job.sessionId)) {
                            ringBridge.handleMeasurement(job, parseHealthAlert);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates as is, and the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
