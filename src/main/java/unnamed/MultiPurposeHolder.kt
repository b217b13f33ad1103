/*
 * Keeps a kind tag and two untyped slots, primary and secondary, and gives them a meaning that
 * depends on which constructor filled them. Each method casts the slots to the types it expects,
 * so a method only works on an instance built by the matching constructor; a mismatch fails with
 * ClassCastException. The methods cover camera zoom, opening and session callbacks, channel
 * message and method-call dispatch, flow collection, emoji glyph and span handling, an awaiter
 * list guarded by a lock, BLE search callbacks and packet reassembly, backend lookup from service
 * metadata, and lazy extension loading. Several methods also write to the slots: getBackendFactory
 * caches its map in secondary, onBleData accumulates packets in primary, handleMethodCall replaces
 * primary, and asList and putAnnotation create secondary on first use.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.MediaCodec
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Trace
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.util.LongSparseArray
import android.util.Range
import android.view.KeyEvent
import android.view.MotionEvent

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.lefu.bluetooth.library.search.response.BluetoothSearchResponse

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.PriorityQueue
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Matcher

import org.json.JSONObject

// The names this file's first version gives the Java classes it uses.
typealias EmptyItems = DefaultConfig
typealias CameraProperties = CameraDescriptor
typealias CameraMetadataWrapper = CharacteristicsStore
typealias FlowSink = FlowCollector
typealias UpstreamFlow = FlowSource
typealias SourceInputStream = DataSourceInputStream
typealias UriParser = UriLoader
typealias SearchLogger = Logger2
typealias AuthLogger = Logger2
typealias BinaryReply = BinaryReplyHandler
typealias MethodChannelRef = MethodChannelHolder
typealias CameraLogger = Log2
typealias HolderList = GroupList
typealias DiscardingSink = DiscardingSampleOutput
typealias HexUtils = ByteUtils

/**
 * The class implements many interfaces at once, but only the methods that match the slot contents
 * can run; run, onMessage and handleMethodCall also branch on kind to pick a role.
 */
class MultiPurposeHolder : ZoomRatioControl, SurfaceResultCallback, BluetoothSearchResponse, BinaryMessageHandler, UriLoader,
    FlowSource, MethodHandler, ContinuationRegistry {
    /**
     * Set once at construction; the constructors, run, onMessage and handleMethodCall branch on
     * it.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on the constructor, for example a Context, a CaptureSessionImpl, a lock
     * object, a prefix string or a packet buffer.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The companion slot to primary, for example a Range, a callback list, an AtomicBoolean flag
     * or a cached map.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The scale's battery level, copied in by NotifyHandler on the shared instance.
     */
    @JvmField
    var batteryLevel: Int = 0

    /**
     * Kinds 10, 22 and 29 get fixed slot pairs, and every other kind gets a new CaptureSessionImpl
     * plus a state cell over EmptyItems. For example, kind 29 yields the LongSparseArray and
     * PriorityQueue that takeMotionEvent expects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                val emptyPrimary = EmptyPrimary.INSTANCE
                val emptySecondary = EmptySecondary.INSTANCE
                this.primary = emptyPrimary
                this.secondary = emptySecondary
            }

            22 -> {
                // A fresh object serves as the lock and an empty list holds the Awaiters, matching
                // what register, closeAll and dispatchEvent expect.
                val context = Any()
                val arrayList = ArrayList<Any>()
                this.primary = context
                this.secondary = arrayList
            }

            29 -> {
                val longSparseArray = LongSparseArray<Any>()
                val priorityQueue = PriorityQueue<Any>()
                this.primary = longSparseArray
                this.secondary = priorityQueue
            }

            else -> {
                val session = CaptureSessionImpl()
                val list = StateCells.of(EmptyItems.INSTANCE)
                this.primary = session
                this.secondary = list
            }
        }
    }

    /**
     * Stores both slots as given, with no checks.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Both slots start null; getInstance builds its shared instance this way with kind 0.
     */
    constructor(kind: Int, constant: Boolean) {
        this.kind = kind
        this.primary = null
        this.secondary = null
    }

    /**
     * The arguments are stored crosswise: the first object goes into secondary and the second into
     * primary.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int, abstractOnly: Boolean) {
        this.kind = kind
        this.secondary = primary
        this.primary = secondary
    }

    /**
     * The empty map is the reply that handleMethodCall's default branch sends until a keyboard
     * state snapshot replaces it.
     */
    constructor(channel: KeyboardChannelHolder) {
        this.kind = 23
        this.secondary = channel
        this.primary = HashMap<Any, Any>()
    }

    /**
     * Kind 21 also gets the set of rhythm names that handleMethodCall accepts; any other kind
     * keeps only the context.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                this.primary = context
                this.secondary = arrayOf("gentle", "pulse", "wave", "heartbeat").toSet()
            }

            else -> {
                this.primary = context
            }
        }
    }

    /**
     * Only primary is filled; secondary stays null.
     */
    constructor(kind: Int, o: Any?) {
        this.kind = kind
        this.secondary = null
        this.primary = o
    }

    /**
     * Kind 8 instances serve openCamera, which reads the manager provider and the thread holder.
     */
    constructor(provider: ManagerProvider, threads: CameraThreads) {
        this.kind = 8
        this.primary = provider
        this.secondary = threads
    }

    /**
     * Only the holder and the checker are kept; hasGlyph reads the checker back from secondary.
     */
    constructor(holder: ChannelHolder, options: SpanOptions, checker: GlyphChecker) {
        this.kind = 16
        this.primary = holder
        this.secondary = checker
    }

    /**
     * Pairs the given crypto info with a pattern whose two counts are both zero.
     */
    constructor(info: MediaCodec.CryptoInfo?) {
        this.kind = 12
        this.primary = info
        this.secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    constructor(
        matcher: Matcher,
        s: String
    ) {
        // Only the matcher is stored in this kind 24 instance.
        this.kind = 24
        this.primary = matcher
    }

    /**
     * The flag starts false, so newExtractor will try loading; it also serves as the lock in that
     * method.
     */
    constructor(loader: ExtensionLoader) {
        this.kind = 14
        this.primary = loader
        this.secondary = AtomicBoolean(false)
    }

    constructor(namespace: KeyNamespace, name: String) {
        this.kind = 25
        this.secondary = namespace
        // An empty name stays empty; any other name gets a leading dot, so "foo" becomes ".foo".
        this.primary = if (name.isEmpty()) "" else ".$name"
    }

    companion object {
        /**
         * Marked volatile so the unlocked read in getInstance sees a fully published instance.
         */
        @JvmField
        @Volatile
        var sharedInstance: MultiPurposeHolder? = null

        /**
         * Uses double-checked locking: a fast unlocked read, then a second read inside a lock on
         * the class object, so concurrent first calls create only one kind 0 instance.
         */
        @JvmStatic
        fun getInstance(): MultiPurposeHolder {
            return sharedInstance ?: run {
                synchronized(
                    MultiPurposeHolder::class.java
                ) {
                    sharedInstance
                        ?: MultiPurposeHolder(0, false).also { instance -> sharedInstance = instance }
                }
            }
        }

        @JvmField
        var fallbackInstance: MultiPurposeHolder? = null

        /**
         * On API 26 and above it plays a waveform effect; older releases use the long-array
         * overload, where a repeat index of -1 plays the pattern once.
         */
        @JvmStatic
        fun vibrate(vibrator: Vibrator, pattern: LongArray) {
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationCompat.waveform(pattern))
            } else {
                vibrator.vibrate(pattern, -1)
            }
        }

        /**
         * 删除光标处的span
         * @param editable
         * @param event
         * @param deleteCursorLeft  为true时删除从光标处开始的span，否则删除在光标处结束的span；光标在span内部时总会删除
         * @return  是否删除了span
         */
        @JvmStatic
        fun deleteSpanAtCursor(
            editable: Editable,
            event: KeyEvent,
            deleteCursorLeft: Boolean
        ): Boolean {
            // Any modifier key held makes the method return false without touching the text.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Works only with a collapsed cursor: both ends must be set (not -1) and equal.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans =
                        editable.getSpans(selectionStart, selectionEnd, EmojiGlyphSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // For example, with a span covering [3,5): a cursor at 3 deletes it
                            // when deleteCursorLeft is true, a cursor at 5 deletes it when that
                            // flag is false, and a cursor at 4 always deletes it. Only the first
                            // matching span is removed.
                            if ((deleteCursorLeft && spanStart == selectionStart || !deleteCursorLeft && spanEnd == selectionStart) || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * Copies the annotation map before wrapping it, so later putAnnotation calls don't change a
     * descriptor that was already built; a null map becomes the empty map.
     */
    fun build(): FieldDescriptorInfo {
        val map = secondary as HashMap<Any, Any>?
        return FieldDescriptorInfo(
            primary as String?,
            if (map == null) Collections.EMPTY_MAP else Collections.unmodifiableMap(
                HashMap(map)
            )
        )
    }

    /**
     * Clears the zoom ratio key, and on API 34 and above also the settings-override key, at
     * default priority.
     */
    override fun createRequest(parameters: RequestParameters): ParametersUpdate {
        val builder = arrayListOf<CaptureRequest.Key<*>>(CaptureRequest.CONTROL_ZOOM_RATIO)
        if (Build.VERSION.SDK_INT >= 34) {
            builder.add(CaptureRequest.CONTROL_SETTINGS_OVERRIDE)
        }
        return parameters.removeKeys(builder, UpdatePriority.DEFAULT)
    }

    override fun createZoomRequest(
        f: Float,
        parameters: RequestParameters
    ): ParametersUpdate {
        val i = getMinZoomRatio()
        // Throws IllegalArgumentException unless min <= f <= max; with a range of 1.0 to 8.0, an f
        // of 0.5 or 9.0 is rejected.
        require(if (f <= getMaxZoomRatio()) i <= f else false)
        val orCreateUpdaters = mutableMapOf<CaptureRequest.Key<*>, Any>(
            CaptureRequest.CONTROL_ZOOM_RATIO to f
        )
        // On API 34 and above, the override value 1 is added only when the camera's list of
        // available overrides contains 1.
        if (Build.VERSION.SDK_INT >= 34) {
            val metadata = (primary as CameraProperties).metadata
            val overrides = (metadata as CameraMetadataWrapper)
                .get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES) as IntArray?
            if (overrides != null && overrides.contains(1)) {
                orCreateUpdaters[CaptureRequest.CONTROL_SETTINGS_OVERRIDE] = 1
            }
        }
        return RequestParameters.update(
            parameters,
            orCreateUpdaters
        )
    }

    /**
     * Both bounds come from the Range in secondary, converted through Number so that any numeric
     * range type works.
     */
    override fun getMinZoomRatio(): Float {
        val returnType = (secondary as Range<*>).lower
        return (returnType as Number).toFloat()
    }

    override fun getMaxZoomRatio(): Float {
        val returnType = (secondary as Range<*>).upper
        return (returnType as Number).toFloat()
    }

    /**
     * Calls every registered state callback in list order with the session from primary; the
     * string argument is not used.
     */
    fun notifyConfigured(s: String) {
        for (callback in (secondary as CallbackList).callbacks as List<CameraCaptureSession.StateCallback>) {
            callback.onConfigured(primary as CameraCaptureSession)
        }
    }

    fun notifyConfigureFailed(s: String) {
        for (callback in (secondary as CallbackList).callbacks as List<CameraCaptureSession.StateCallback>) {
            callback.onConfigureFailed(primary as CameraCaptureSession)
        }
    }

    fun notifyClosed(s: String) {
        for (callback in (secondary as CallbackList).callbacks as List<CameraCaptureSession.StateCallback>) {
            callback.onClosed(primary as CameraCaptureSession)
        }
    }

    /**
     * The trace section wraps the open call, and the finally block ends it even when openCamera
     * throws. API 28 and above pass the lazily created executor; older releases pass the handler.
     */
    fun openCamera(
        s: String,
        stateCallback: CameraDevice.StateCallback
    ) {
        val threads = secondary as CameraThreads
        val manager = (primary as ManagerProvider).get() as CameraManager
        val str = CameraIds.traceName(s) + "#openCamera"
        try {
            Trace.beginSection(str)
            if (Build.VERSION.SDK_INT >= 28) {
                val executor = threads.executorLazy.value as Executor
                manager.openCamera(s, executor, stateCallback)
            } else {
                manager.openCamera(s, stateCallback, threads.handler())
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Reads the sensor's active array rectangle from the camera metadata held by primary.
     */
    override fun getActiveArraySize(): Rect {
        val metadata = (primary as CameraProperties).metadata
        val key: CameraCharacteristics.Key<Rect> = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
        return (metadata as CameraMetadataWrapper).get(key) as Rect
    }

    /**
     * Kind 19 collects the upstream held in primary while catching failures, and hands any error
     * to the handler in secondary. Every other kind wraps the collector in a transforming sink and
     * runs the upstream into it.
     */
    override suspend fun run(
        collector: FlowSink
    ) {
        when (kind) {
            19 -> {
                val e = FlowCatching.collectCatching(primary as MultiPurposeHolder, collector)
                if (e != null) {
                    (secondary as FlowErrorHandler).handle(collector, e)
                }
            }

            else -> {
                val sink = TransformingSink(3, collector, secondary as TransformStep)
                (primary as UpstreamFlow).run(sink)
            }
        }
    }

    /**
     * Caches the answer in info.glyphState: 0 means not yet checked, 1 means no glyph and 2 means
     * glyph present. Only the first call per info asks the paint.
     */
    fun hasGlyph(
        sequence: CharSequence,
        start: Int,
        end: Int,
        info: EmojiInfo
    ): Boolean {
        if (info.glyphState == 0) {
            val checker = secondary as GlyphChecker
            val item = info.metadataItem()
            val offset = item.offset(8)
            if (offset != 0) {
                (item.buffer as ByteBuffer).getShort(offset + item.position)
            }
            val cache = GlyphChecker.builderCache
            if (cache.get() == null) {
                cache.set(StringBuilder())
            }
            // The cached builder is reused and cleared each time, so no new builder is allocated
            // per check.
            val builder = cache.get() as StringBuilder
            builder.setLength(0)
            // Copies the characters from start up to end, excluding end, into the builder.
            for (j in start until end) {
                builder.append(sequence[j])
            }
            info.glyphState = if (checker.paint.hasGlyph(
                    builder.toString()
                )
            ) 2 else 1
        }
        return info.glyphState == 2
    }

    /**
     * Result code 0 posts the typeface to the callback; any other code posts a failure that
     * carries that code. Both go through the executor in secondary.
     */
    fun dispatchResult(result: FontRequestResult) {
        val executor = secondary as CallbackExecutor
        val callback = primary as FontCallback
        val status = result.resultCode
        if (status == 0) {
            val typeface = result.typeface
            executor.execute { callback.onTypefaceRetrieved(typeface) }
            return
        }
        executor.execute(FailureTask(callback, status))
    }

    /**
     * Delegates to the parser in primary; a non-empty list in secondary then narrows the manifest
     * through copy, while a null or empty list returns it unchanged.
     */
    override fun loadFromUri(uri: Uri, amountOfTrimming: SourceInputStream): Any? {
        val manifest = (primary as UriParser).loadFromUri(uri, amountOfTrimming) as FilterableManifest?
        val list = secondary as List<*>?
        if (list != null && !list.isEmpty()) {
            return manifest!!.copy(list) as FilterableManifest
        }
        return manifest
    }

    /**
     * Under the lock held in primary, it resumes each awaiter's continuation with its stored
     * value, cancels that awaiter's subscription, and then empties the list. Register uses the
     * same lock, so no awaiter is added partway through.
     */
    override fun closeAll() {
        synchronized(primary!!) {
            val list: ArrayList<Any> = secondary as ArrayList<Any>
            var i: Int
            val size: Int = list.size
            i = 0
            while (i < size) {
                val it: Awaiter = list.get(i) as Awaiter
                i++
                val deferred = it.continuation
                val value = it.value
                deferred.resume(value, null)
                it.subscription.cancel()
            }
            (secondary as ArrayList<Any>).clear()
        }
    }

    /**
     * Takes the same lock as closeAll, so the new Awaiter is either resumed by a running closeAll
     * or kept for the next one.
     */
    override fun register(result: Int, subscription: Subscription, continuation: PendingContinuation) {
        val value: Any = primary!!
        synchronized(value) {
            (secondary as ArrayList<Any>).add(Awaiter(result, subscription, continuation))
        }
    }

    /**
     * Cancels the given subscription once for each awaiter that holds it; the awaiters themselves
     * stay in the list until closeAll.
     */
    override fun dispatchEvent(subscription: Subscription) {
        val value: Any = primary!!
        synchronized(value) {
            val arrayList: ArrayList<Any> = secondary as ArrayList<Any>
            var i: Int
            val size: Int = arrayList.size
            i = 0
            while (i < size) {
                val it = arrayList[i]
                i++
                if ((it as Awaiter).subscription == subscription) {
                    subscription.cancel()
                }
            }
        }
    }

    override fun onSearchStarted() {
        primary.toString()
    }

    override fun onSearchCanceled() {
        primary.toString()
    }

    override fun onSearchStopped() {
        // Stopping the search schedules message 17 on the searcher's handler after 100 ms.
        primary.toString()
        (secondary as BleSearcher).handler.sendEmptyMessageDelayed(
            17,
            100L
        )
    }

    /**
     * The found device travels as the message object of message 18.
     */
    override fun onDeviceFounded(device: FoundDevice?) {
        device.toString()
        val obtainMessage: Message =
            (secondary as BleSearcher).handler.obtainMessage(18, device)
        obtainMessage.sendToTarget()
    }

    /**
     * Logs the failure with primary's text, then sends message 19 with the failure code as its
     * object.
     */
    override fun onSearchFail(i: Int) {
        val sb: StringBuilder = StringBuilder()
        sb.append(primary).append(" onSearchFail")
        SearchLogger.log(sb.toString())
        val obtainMessage: Message = (secondary as BleSearcher).handler.obtainMessage(19, i)
        obtainMessage.sendToTarget()
    }

    /**
     * Kind 5 decodes a message with the channel codec and lets the handler reply through an
     * adapter. Any other kind decodes a method call and passes it to the method handler.
     */
    override fun onMessage(message: ByteBuffer?, reply: BinaryReply) {
        when (kind) {
            5 -> {
                val channel = secondary as MessageChannel
                try {
                    (primary as MessageHandler).handleMessage(
                        (channel.codec as MessageCodec).decodeMessage(message),
                        ReplyAdapter(this, reply, 5, false)
                    )
                } catch (e: RuntimeException) {
                    // On a RuntimeException it logs under the channel name and replies with null,
                    // so the sender still gets an answer.
                    Log.e("BasicMessageChannel#" + (channel.name as String?), "Failed to handle message", e)
                    reply.reply(null)
                }
            }

            else -> {
                val channel = secondary as MethodChannelRef
                val codec = channel.codec
                // Decoding happens outside the try block, so a decode failure propagates instead
                // of being turned into an error envelope.
                val call = codec.decodeMethodCall(message)
                try {
                    (primary as MethodHandler).handleMethodCall(call, ReplyResult(1, this, reply))
                } catch (e: RuntimeException) {
                    Log.e("MethodChannel#${channel.name}", "Failed to handle method call", e)
                    // The error envelope carries the exception message and its full stack trace
                    // string.
                    reply.reply(codec.encodeErrorEnvelope(e.message, Log.getStackTraceString(e)))
                }
            }
        }
    }

    override fun onSurfaceFailed(e: Throwable?) {
        val target = (primary as OutputConfig).target
        // A cancellation for target 2 is only logged at debug level; every other failure is logged
        // as a warning with the target described.
        if (target == 2 && e is CancellationException) {
            CameraLogger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
            return
        }
        CameraLogger.warn(
            "DualSurfaceProcessorNode",
            java.lang.StringBuilder().apply { append("Downstream node failed to provide Surface. Target: ") }
                .append(
                    SurfaceTargets.describe(
                        target
                    )
                ).toString(),
            e
        )
    }

    /**
     * If the node is already released, the surface output is closed at once; otherwise the node
     * runs a task with the output and has a close task ready for the same output.
     */
    override fun onSuccess(result: Any?) {
        val output = result as SurfaceOutputHandle
        val node = (secondary as NodeRef).node as ProcessorNode
        if (node.released.get()) {
            output.close()
        } else {
            node.execute({ node.onOutputSurface(output) }, CloseTask(18, output))
        }
    }

    /**
     * Kind 21 handles haptic requests and any other kind answers keyboard state queries; any
     * method name not handled replies notImplemented.
     */
    override fun handleMethodCall(call: MultiPurposeHolder, result: MethodResult) {
        when (kind) {
            21 -> {
                val supported = this.secondary as Set<String>
                val method = call.primary as String
                if (method == "performTactileCue") {
                    val rhythm = call.getParameter("rhythm") as String?
                    if (rhythm != null && rhythm.isNotEmpty()) {
                        // An unknown rhythm lists the sorted supported names in the error, for
                        // example "gentle, heartbeat, pulse, wave".
                        if (!supported.contains(rhythm)) {
                            result.error(
                                "HAPTIC_UNSUPPORTED_RHYTHM",
                                "不支持的 rhythm: $rhythm",
                                "支持: ${supported.sorted().joinToString(", ")}"
                            )
                        } else {
                            // API 31 and above get the default vibrator from VibratorManager;
                            // older releases use the vibrator service. Either may be null if the
                            // service is missing.
                            val v = if (Build.VERSION.SDK_INT >= 31) {
                                val vm = (primary as Context)
                                    .getSystemService(Context.VIBRATOR_MANAGER_SERVICE)
                                (vm as? VibratorManager)?.defaultVibrator
                            } else {
                                val legacy = (primary as Context)
                                    .getSystemService(Context.VIBRATOR_SERVICE)
                                @Suppress("DEPRECATION")
                                legacy as? Vibrator
                            }

                            // The vibration runs later on the main looper, and success is replied
                            // at once, even when no vibrator is found.
                            v?.let {
                                Handler(Looper.getMainLooper())
                                    .post { vibrate(it, HapticRhythms.pattern(rhythm)) }
                            }
                            result.success(null)
                        }
                    } else {
                        result.error("HAPTIC_INVALID_RHYTHM", "rhythm 不能为空", null)
                    }
                } else {
                    result.notImplemented()
                }
            }

            else -> {
                // Without a keyboard manager it replies with the current map in primary, which is
                // empty at first.
                val keyboardManager = (secondary as KeyboardChannelHolder).keyboardManager as KeyboardManager?
                if (keyboardManager == null) {
                    result.success(primary as Map<*, *>?)
                } else if ((call.primary as String) == "getKeyboardState") {
                    try {
                        val sharedBuffer =
                            ((keyboardManager.responders as Array<KeyResponder>)[0] as EmbedderKeyResponder).pressedKeys
                        // Stores a read-only view of the first responder's pressed-keys map; later
                        // key changes show through it and it is reused in later replies.
                        primary = Collections.unmodifiableMap(sharedBuffer)
                    } catch (e: IllegalStateException) {
                        result.error("error", e.message, null)
                        return
                    }
                    result.success(primary as Map<*, *>?)
                } else {
                    result.notImplemented()
                }
            }
        }
    }

    /**
     * Creates the map on first use; keys are annotation classes, so a second annotation of the
     * same class replaces the first.
     */
    fun putAnnotation(annotation: Annotation) {
        secondary ?: run {
            secondary = HashMap<Any, Any>()
        }
        val hashMap = secondary as HashMap<Any, Any>
        hashMap[annotation.annotationClass.java] = annotation
    }

    /** asList under the name SafBackupHandler calls it by. */
    fun groupValues(): List<*> = asList()

    fun asList(): List<*> {
        // Creates the list on first call and caches it in secondary, so later calls return the
        // same object.
        return secondary as HolderList? ?: HolderList(this).also { secondary = it }
    }

    /** getParameter under the name MethodCall's callers use. */
    fun argument(s: String): Any? = getParameter(s)

    fun getParameter(s: String): Any? {
        // Null arguments give null for every key; a Map or JSONObject is looked up by key, and any
        // other type calls ArgumentErrors.fail.
        val o = this.secondary ?: return null

        return when (o) {
            is Map<*, *> -> o[s]
            is JSONObject -> o.opt(s)
            else -> {
                ArgumentErrors.fail()
                null
            }
        }
    }

    /**
     * Pending uptimes come out of the priority queue smallest first. With pending 10, 20 and 30
     * and a request at 20, the event at 10 is dropped, 20 is polled and its event returned, and 30
     * stays. With no exact match the result is null.
     */
    fun takeMotionEvent(event: PointerInputData): MotionEvent? {
        val uptime = event.uptime
        val events = primary as LongSparseArray<MotionEvent>
        val pending = secondary as PriorityQueue<Long>
        // 丢弃早于请求时间的事件
        while (!pending.isEmpty() && pending.peek() < uptime) {
            events.remove(pending.poll())
        }
        if (!pending.isEmpty() && pending.peek() == uptime) {
            pending.poll()
        }
        val motionEvent = events.get(uptime)
        events.remove(uptime)
        return motionEvent
    }

    /**
     * Searches the track types in primary and returns the buffer at the same index in secondary;
     * the first match wins. Without a match it logs a warning and returns a sink that discards the
     * data.
     */
    fun getTrackOutput(type: Int): TrackSampleOutput {
        var index = 0
        while (true) {
            val types = primary as IntArray
            if (index >= types.size) {
                break
            }
            if (type == types[index]) {
                return (secondary as Array<SampleBuffer>)[index]
            }
            index++
        }
        Log3.warn("BaseMediaChunkOutput", "Unmatched track of type: $type")
        return DiscardingSink()
    }

    fun postUpdate(update: PendingUpdate) {
        synchronized(update) {}
        // With no handler in primary, the update is not posted at all.
        val handler = primary as Handler?
        handler?.post { update.run() }
    }

    /**
     * On the first call it builds the backend map and stores it in secondary, even when it is
     * empty, so metadata is read only once per instance.
     */
    fun findFactory(name: String): CctBackendFactory? = getBackendFactory(name)

    fun getBackendFactory(name: String): CctBackendFactory? {
        // 首次调用时从服务元数据中读取后端映射
        if ((secondary as Map<*, *>?) == null) {
            val context = primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // The flag 128 asks PackageManager to fill in the service's metaData bundle.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap()
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Only string values under keys starting with "backend:" count. For example,
                    // key "backend:a.b.Factory" with value "x, y" maps both x and y to
                    // "a.b.Factory", because substring(8) strips the prefix.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            // Trims spaces and control characters, and skips empty parts, so
                            // "x,,y" yields only x and y.
                            val backendName = part.trim { it <= ' ' }
                            if (backendName.isNotEmpty()) {
                                backends[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            secondary = map
        }
        // An unknown name returns null; otherwise the class is loaded and created through its
        // no-argument constructor, and any reflection failure is logged and gives null.
        val className = (secondary as Map<*, *>)[name] as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    fun newExtractor(vararg args: Any?): ContainerExtractor? {
        val lock = secondary as AtomicBoolean
        // The flag doubles as the lock. While the flag is false, the constructor is loaded again
        // on every call; a ClassNotFoundException sets the flag so that later calls skip loading,
        // and any other failure is rethrown wrapped.
        val constructor: Constructor<*>? = synchronized(lock) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as ExtensionLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    // 扩展不存在，之后不再尝试加载
                    (secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // Arguments are passed through unchanged, and any failure during construction is
            // rethrown as IllegalStateException.
            return constructor.newInstance(*args) as ContainerExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    fun onBleData(bs: ByteArray) {
        val strValue: String = ByteFormat.toHex(bs)
            ?: return
        if (!TextUtils.isEmpty(strValue)) {
            AuthLogger.log("BleAuth  data:$strValue")
            // 分包数据: 总包数、包序号、负载
            when (bs[0].toInt()) {
                -59 -> {
                    if (!TextUtils.isEmpty(strValue)) {
                        val Itotal = HexUtils.hexToInt(strValue.substring(2, 4))
                        val Iindex = HexUtils.hexToInt(strValue.substring(4, 6))
                        val value = strValue.substring(8, strValue.length - 2)
                        // Index 0 starts a new buffer and later indexes append to it, so packets
                        // must arrive in order. With a total of 3, decryption runs when index 2
                        // arrives.
                        if (Iindex == 0) {
                            primary = value
                        } else {
                            primary = (primary as String?) + value
                        }
                        if (Iindex == Itotal - 1) {
                            val strKey = BleCipher.decrypt(primary as String?, null)
                            if (!TextUtils.isEmpty(strKey) && !TextUtils.isEmpty(null)) {
                                if (secondary != null) {
                                    (secondary as AuthCallback).onVerifyResult(strKey.equals(null, true))
                                }
                            }
                        }
                    }
                }

                -61 -> {
                    // Reports success only when the hex text contains the fixed marker; anything
                    // else reports failure to the callback.
                    if (!TextUtils.isEmpty(strValue) && strValue.contains("C301000100")) {
                        // 鉴权成功
                        if (secondary != null) {
                            (secondary as AuthCallback).onEncryptAuthResult(true)
                        }
                    } else {
                        AuthLogger.log("BleSendCrypt Authentication fail")
                        if (secondary != null) {
                            (secondary as AuthCallback).onEncryptAuthResult(false)
                        }
                    }
                }

                -63 -> {
                    if (!TextUtils.isEmpty(strValue)) {
                        val Itotal = HexUtils.hexToInt(strValue.substring(2, 4))
                        val Iindex = HexUtils.hexToInt(strValue.substring(4, 6))
                        val value = strValue.substring(8, strValue.length - 2)
                        // This branch keeps its buffer in the shared BleAuthState session rather
                        // than in primary.
                        val session = BleAuthState.current
                        if (Iindex == 0) {
                            session.buffer = value
                        } else {
                            session.buffer = (session.buffer as String?) + value
                        }
                        if (Iindex == Itotal - 1) {
                            val outKeyComposeUuid = BleCipher.decrypt(session.buffer as String?, session.secret as String?)
                            var encryptComposeUuid: String? = null
                            try {
                                val deviceKey = session.deviceKey as String?
                                val finalKeyComposeUuid = (deviceKey ?: "") + "_" + (outKeyComposeUuid ?: "")
                                try {
                                    encryptComposeUuid = BleCipher.encrypt(
                                        session.secret as String?,
                                        finalKeyComposeUuid.toByteArray(charset("utf-8"))
                                    )
                                } catch (e: Exception) {
                                    e.message
                                    if (secondary != null) {
                                        (secondary as AuthCallback).onEncryptAuthResult(false)
                                    }
                                    return
                                }
                                // If encryption throws, the callback is told authentication
                                // failed and no command is built.
                                session.composedCommand = CommandBuilder.build(encryptComposeUuid, "C2")
                                "BleAuth  再次鉴权 encryptComposeUuid =$encryptComposeUuid"
                            } catch (e: Exception) {
                                e.message
                            }
                            if (secondary != null) {
                                (secondary as AuthCallback).onComposeReady()
                            }
                        }
                    }
                }
            }
        }
    }

}
