/*
 * Gathers a dozen unrelated roles behind one class. The `kind` value set by each constructor
 * decides which role an instance plays and what `primary` and `secondary` hold. The roles include
 * a media codec and renderer factory, a forwarder for media load events, a reflective
 * instance-factory picker, a Bluetooth search relay, a command front end for a BLE scale, a
 * Flutter key-event and share-call handler, and a packet serializer. Each role reads the two
 * fields with its own casts. So only the methods that match the constructor that built an instance
 * may be called on it; any other method fails with a ClassCastException or a null dereference.
 * Several roles lazily create shared singletons with double-checked locking.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Trace;
import android.util.Pair;
import android.view.KeyEvent;
import android.widget.EditText;

import com.lefu.bluetooth.library.search.response.BluetoothSearchResponse;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TimeZone;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements every callback interface used by any role. Which interface methods work depends
 * entirely on the objects the chosen constructor stored.
 */
public class ScratchBuffer extends PluginBridge implements CodecFactory, Receiver, AsyncCallback, BluetoothSearchResponse, ClientProvider, RequestFactory, SuspendAction, SuspendHandler, NotifyListener, TextureRenderer, StatusListener, CallHandler {
    public static volatile ScratchBuffer instance;
    /**
     * Built once in the static initializer as kind 1, holding a zero FloatPair and a one
     * FloatPair.
     */
    public static final ScratchBuffer sharedInstance;
    /**
     * Role tag chosen by the constructor. Only toString branches on it after construction; the
     * other methods assume the right role without checking.
     */
    public final int kind;
    /**
     * First role-specific object. Its type varies by kind, for example a Map, a ScaleSyncDelegate,
     * a Context or a ByteArrayOutputStream.
     */
    public Object primary;
    public Object secondary;

    /**
     * Stores the arguments in the opposite order from the (int, Object, Object) constructor: the
     * first object goes to secondary and the second to primary. The boolean only selects this
     * overload.
     */
    public ScratchBuffer(Object obj, Object obj2, int i, boolean z) {
        kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public ScratchBuffer(int i, Object obj, Object obj2) {
        kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 9. The getClass call throws NullPointerException for a null tracker, so construction
     * fails early. A null emitter is accepted.
     */
    public ScratchBuffer(Tracker tracker, Emitter emitter) {
        kind = 9;
        tracker.getClass();
        this.primary = tracker;
        this.secondary = emitter;
    }

    /**
     * Stops the delayed task held by the CameraFactory singleton. It does nothing but log when the
     * calling thread has no Looper, or when the timer or the task is missing.
     */
    public static void stopDelay() {
        CameraFactory factory = CameraFactory.getInstance();
        factory.getClass();
        if (Looper.myLooper() == null) {
            DebugLogger.logWithTag("e1", "stopDelay Looper.myLooper() is null");
        } else if (((DelayTask) factory.delayTask) == null || ((Timer) factory.timer) == null) {
            DebugLogger.logWithTag("e1", "stopDelay timerTask or timer is null");
        } else {
            ((Timer) factory.timer).cancel();
            ((DelayTask) factory.delayTask).cancel();
            ((Timer) factory.timer).purge();
            // Clearing both fields lets the next delay create a fresh Timer, because a cancelled
            // Timer cannot schedule again. A second stopDelay call then only logs.
            factory.timer = null;
            factory.delayTask = null;
        }
    }

    /**
     * Kind 2. The string goes to secondary and the entry source to primary; the interceptor key
     * argument is not stored.
     */
    public ScratchBuffer(String str, EntrySource entrySource, ContinuationInterceptorKey interceptorKey) {
        kind = 2;
        this.secondary = str;
        this.primary = entrySource;
    }

    /**
     * Kind 14. It keeps the application context rather than the passed one, so this holder never
     * keeps a shorter-lived context alive. createClient later builds from it.
     */
    public ScratchBuffer(Context context, ClientConfig clientConfig) {
        kind = 14;
        this.primary = context.getApplicationContext();
        this.secondary = clientConfig;
    }

    /**
     * Kind 15, used by createRenderers. The ClockSource is built from the same context that is
     * stored in primary.
     */
    public ScratchBuffer(Context context) {
        kind = 15;
        this.primary = context;
        this.secondary = new ClockSource(context);
    }

    /**
     * Kind 3, used by createAdapter. It holds two thread holders with the same argument and
     * indexes 0 and 1. Primary supplies the thread for the codec session and secondary the thread
     * for the asynchronous buffer enqueuer.
     */
    public ScratchBuffer(int i) {
        kind = 3;
        this.primary = new ThreadHolder(i, 0);
        this.secondary = new ThreadHolder(i, 1);
    }

    /**
     * Kind 16. It registers a text watcher on the field and then installs one process-wide
     * EditableFactory on it.
     */
    public ScratchBuffer(EditText textField) {
        kind = 16;
        this.primary = textField;
        TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter(textField);
        this.secondary = textWatcherAdapter;
        textField.addTextChangedListener(textWatcherAdapter);
        // Double-checked lazy init under EditableFactory.lock, so concurrent constructions create
        // only one factory. The unsynchronized first check skips the lock once the factory exists.
        if (EditableFactory.instance == null) {
            Object obj = EditableFactory.lock;
            synchronized (obj) {
                if (EditableFactory.instance == null) {
                    EditableFactory editableFactory = new EditableFactory();
                    try {
                        // Looks up a platform inner class by name without initializing it. Any
                        // failure is swallowed, so changeWatcherClass stays unset and the factory
                        // is still published.
                        EditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
                    } catch (Throwable unused2) {
                    }
                    EditableFactory.instance = editableFactory;
                }
            }
        }
        textField.setEditableFactory(EditableFactory.instance);
    }

    /**
     * Kind 26 only stores the messenger, with an empty string in secondary. Every other kind
     * builds a method channel and attaches this object as its stream handler. That channel then
     * drives setChannelHandler and onCancel.
     */
    public ScratchBuffer(MessageChannelHost messengerSource, int i) {
        kind = i;
        switch (i) {
            case 26:
                this.primary = messengerSource;
                this.secondary = "";
                return;
            default:
                // The getClass call makes a null messenger throw before the channel is built.
                messengerSource.getClass();
                MethodChannelHolder methodChannelHolder = new MethodChannelHolder(messengerSource, "dev.steenbakker.mobile_scanner/scanner/event", 0);
                this.secondary = methodChannelHolder;
                methodChannelHolder.attachStreamHandler(this);
                return;
        }
    }

    /**
     * Kind 11. Reading the camera characteristics can throw CameraAccessException, in which case
     * no instance is created.
     */
    public ScratchBuffer(CameraManager cameraManager, String str) throws CameraAccessException {
        kind = 11;
        this.secondary = str;
        this.primary = cameraManager.getCameraCharacteristics(str);
    }

    /**
     * Kind 24. The call handler is a TaggedHolder that points back to this object, so calls on the
     * channel reach this instance through that tag. Secondary stays null.
     */
    public ScratchBuffer(MessageChannelHost flutterBinaryMessenger) {
        kind = 24;
        TaggedHolder taggedHolder = new TaggedHolder(21, this);
        MethodChannelHolder methodChannelHolder = new MethodChannelHolder(flutterBinaryMessenger, "flutter/localization", ContinuationInterceptorKey.defaultKey);
        this.primary = methodChannelHolder;
        methodChannelHolder.attachCallHandler(taggedHolder);
    }

    /**
     * Kind 23, used by handleEvent. The CharMapper in secondary carries key-combining state across
     * events, so one instance must see a session's key events in order.
     */
    public ScratchBuffer(BleSession bleSession) {
        kind = 23;
        this.secondary = new CharMapper();
        this.primary = bleSession;
    }

    static {
        // Runs once when the class loads and builds sharedInstance with a (0, 0) pair in primary
        // and a (1, 1) pair in secondary.
        final Float valueOf2 = Float.valueOf(1.0f);
        final Float valueOf = Float.valueOf(0.0f);
        FloatPair floatPair = new FloatPair(valueOf, valueOf);
        sharedInstance = new ScratchBuffer(1, floatPair, new FloatPair(valueOf2, valueOf2));
    }

    /**
     * Kind 28, used by handleShareCall. A null pendingResult throws at construction, but a null
     * shareHelper is accepted.
     */
    public ScratchBuffer(ShareHelper shareHelper, PendingResult pendingResult) {
        kind = 28;
        pendingResult.getClass();
        this.primary = shareHelper;
        this.secondary = pendingResult;
    }

    /**
     * Maps a request index and request to the pair that the event forwarders post. Primary must be
     * a RequestRegistry. The first part is always i plus the registry offset; for example, i = 2
     * with offset 3 gives 5. A null request yields a pair with a null second part.
     */
    public Pair createPair(int i, Request request) {
        RequestRegistry requestRegistry = (RequestRegistry) this.primary;
        Object obj = null;
        if (request != null) {
            int i2 = 0;
            while (true) {
                if (i2 >= requestRegistry.entries.size()) {
                    break;
                }
                // Only requests whose id matches an entry in the registry are transformed.
                // request.apply receives a pair of the registry key and the request value, and the
                // first match wins.
                if (((Request) requestRegistry.entries.get(i2)).id == request.id) {
                    Object obj2 = request.value;
                    Object obj3 = requestRegistry.key;
                    int i3 = Util.SDK_INT;
                    obj = request.apply(Pair.create(obj3, obj2));
                    break;
                }
                i2++;
            }
            // A request that is in no entry, or whose apply returns null, makes the whole method
            // return null. The callers treat null as "drop this event".
            if (obj == null) {
                return null;
            }
        }
        return Pair.create(i + requestRegistry.offset, obj);
    }

    /**
     * Lazily creates the ScaleSyncDelegate singleton under the class lock and points primary at
     * it. Calling it again reuses the same instance.
     */
    public void resetDeviceRef() {
        if (ScaleSyncDelegate.instance == null) {
            synchronized (ScaleSyncDelegate.class) {
                if (ScaleSyncDelegate.instance == null) {
                    ScaleSyncDelegate.instance = new ScaleSyncDelegate();
                }
            }
        }
        this.primary = ScaleSyncDelegate.instance;
    }

    /**
     * The delegate is only checked for null here. The returned value is the static
     * HexUtil2.debugEnabled flag.
     */
    public boolean isConnected() {
        boolean z;
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        z = HexUtil2.debugEnabled;
        return z;
    }

    /**
     * Drops both references, after which any role method that casts primary or secondary fails.
     */
    public void clearReferences() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * The second argument only selects this overload. Kind 7 holds a lock and an insertion-ordered
     * map. Kind 10 holds a channel holder and an invocation. Kind 12 is the instance-factory
     * picker, with an empty map and the accessibility overrider. Kind 17 is the packet serializer,
     * with a 512-byte initial buffer. Kind 21 keeps both fields null, and kind 22 holds a HashMap
     * for getUnmodifiableMap. Every other kind becomes the scale front end.
     */
    public ScratchBuffer(int i, byte b) {
        kind = i;
        switch (i) {
            case 7:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap();
                return;
            case 10:
                ChannelHolder channelHolder = new ChannelHolder();
                channelHolder.provider = ListProvider.create(DefaultConfig.defaults);
                this.primary = channelHolder;
                this.secondary = new MethodInvocation(9);
                return;
            case 12:
                Map map = Collections.EMPTY_MAP;
                this.secondary = AccessibilityOverrider.instance;
                this.primary = map;
                return;
            case 17:
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.primary = byteArrayOutputStream;
                // The DataOutputStream wraps the same buffer that is kept in primary, so
                // serializePacket can reset and read the buffer behind the stream.
                this.secondary = new DataOutputStream(byteArrayOutputStream);
                return;
            case 21:
                return;
            case 22:
                this.primary = new HashMap();
                return;
            default:
                if (ScaleSyncDelegate.instance == null) {
                    synchronized (ScaleSyncDelegate.class) {
                        if (ScaleSyncDelegate.instance == null) {
                            ScaleSyncDelegate.instance = new ScaleSyncDelegate();
                        }
                    }
                }
                this.primary = ScaleSyncDelegate.instance;
                // The CallbackRegistry gets this instance; attachCallbacks later hands it to
                // CameraFactory.
                this.secondary = new CallbackRegistry(this);
                // Repeats the same lazy init, so primary stays on the one ScaleSyncDelegate
                // singleton.
                resetDeviceRef();
                return;
        }
    }

    /**
     * Kind 3 only. It creates a MediaCodec by name, picks a buffer-enqueue strategy from the SDK
     * level and the track type, and wraps the codec in a CodecSession. It then configures the
     * session with the request's format, surface and crypto.
     */
    @Override
    public CodecSession createAdapter(CodecRequest codecRequest) throws IOException {
        String str = codecRequest.info.name;
        CodecSession codecSession = null;
        MediaCodec createByCodecName = null;
        try {
            // The trace section covers only codec creation. It is ended before attach, so
            // configuration time is not counted in it.
            Trace.beginSection("createCodec:" + str);
            createByCodecName = MediaCodec.createByCodecName(str);
            MediaFormat2 format = codecRequest.format;
            int sdkInt = SystemInfo.sdkInt;
            BufferEnqueuer bufferEnqueuer;
            int configureFlags;
            // The asynchronous enqueuer on the secondary thread with configure flags 0 is chosen
            // below API 34, and on API 34 for non-video tracks. For example, API 34 audio takes
            // this branch, while API 34 video and anything on API 35 or later take the other
            // branch, which uses configure flags 4.
            if (sdkInt < 34 || sdkInt < 35 && !MimeTypeUtil.isVideo(format.sampleMimeType)) {
                bufferEnqueuer = new AsyncBufferEnqueuer(createByCodecName, (HandlerThread) ((ThreadHolder) this.secondary).get());
                configureFlags = 0;
            } else {
                bufferEnqueuer = new CodecHolder(6, createByCodecName);
                configureFlags = 4;
            }
            // The session's callbacks run on the thread from primary. The enqueuer chosen above
            // may use the separate secondary thread.
            codecSession = new CodecSession(createByCodecName, (HandlerThread) ((ThreadHolder) this.primary).get(), bufferEnqueuer);
            Trace.endSection();
            CodecSession.attach(codecSession, codecRequest.mediaFormat, codecRequest.surface, codecRequest.crypto, configureFlags);
            return codecSession;
        } catch (Exception e) {
            // When creation or configuration fails, whatever was built is released before
            // rethrowing: the session if it exists, else the bare codec, else nothing.
            if (codecSession == null) {
                if (createByCodecName != null) {
                    createByCodecName.release();
                }
            } else {
                codecSession.release();
            }
            throw e;
        }
    }

    /**
     * Kind 15 only. It returns renderers in a fixed order: video, audio, subtitle, metadata, an
     * empty renderer and a cue renderer. Callers that index into the array rely on this order.
     */
    public PlaybackRenderer[] createRenderers(Handler handler, RendererListener rendererListener, RendererListener rendererListener2, RendererListener rendererListener3, RendererListener rendererListener4) {
        ArrayList arrayList = new ArrayList();
        Context context = (Context) this.primary;
        ClockSource clockSource = (ClockSource) this.secondary;
        arrayList.add(new VideoRenderer(context, clockSource, handler, rendererListener));
        RendererBuilder rendererBuilder = new RendererBuilder(context);
        // A RendererBuilder may be built only once. The builder is new here, so the check passes
        // and then marks it built.
        StateChecks.check(!rendererBuilder.built);
        rendererBuilder.built = true;
        // Missing parts get defaults before the audio sink config reads the builder: an empty
        // CameraFactory and a MethodInvocation bound to the context.
        if (((CameraFactory) rendererBuilder.factory) == null) {
            rendererBuilder.factory = new CameraFactory(new AudioStage[0]);
        }
        if (((MethodInvocation) rendererBuilder.handlerHolder) == null) {
            rendererBuilder.handlerHolder = new MethodInvocation(context, 13);
        }
        AudioSinkConfig audioSinkConfig = new AudioSinkConfig(rendererBuilder);
        arrayList.add(new AudioSinkHost((Context) this.primary, clockSource, handler, rendererListener2, audioSinkConfig));
        // The subtitle and metadata renderers deliver output on the looper of the handler that was
        // passed in.
        arrayList.add(new SubtitleTrackRenderer(rendererListener3, handler.getLooper()));
        arrayList.add(new MetadataTrackRenderer(rendererListener4, handler.getLooper()));
        arrayList.add(new EmptyRenderer());
        arrayList.add(new CueRenderer(DecoderDefaults.DEFAULT));
        return (PlaybackRenderer[]) arrayList.toArray(new PlaybackRenderer[0]);
    }

    /**
     * Kind 12 only. It picks an ObjectConstructor for a type. A public or private no-argument
     * constructor wins. Otherwise a factory is chosen by collection or map shape, and anything
     * left goes to a CameraFactory built from the class and the type.
     */
    public ObjectConstructor createTypeAdapter(TypeToken typeRef) {
        int i;
        Type type = typeRef.type;
        Class cls = typeRef.rawType;
        Map map = (Map) this.primary;
        Object obj = map.get(type);
        ObjectConstructor instanceFactory = null;
        // With the empty map from the kind 12 constructor, both lookups miss. If either lookup
        // finds an entry, the method calls Checker.reject, which throws.
        if (obj == null) {
            Object obj2 = map.get(cls);
            TaggedHolder constructorFactory = null;
            if (obj2 == null) {
                try {
                    // Interfaces and abstract types such as List have no declared constructor.
                    // They throw NoSuchMethodException here and fall through to the shape checks.
                    // A concrete HashMap, for example, returns the constructor factory at once.
                    Constructor declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
                    if (!declaredConstructor.isAccessible()) {
                        ((AccessibilityOverrider) this.secondary).makeAccessible(declaredConstructor);
                    }
                    constructorFactory = new TaggedHolder(9, declaredConstructor);
                } catch (NoSuchMethodException unused) {
                }
                if (constructorFactory != null) {
                    return constructorFactory;
                }
                // Subtypes are tested before their supertypes: SortedSet and EnumSet before Set,
                // and ConcurrentNavigableMap before ConcurrentMap. Otherwise the more general
                // branch would catch them. A plain Collection that is no set or queue gets
                // HealthAlertStore(23).
                if (Collection.class.isAssignableFrom(cls)) {
                    if (SortedSet.class.isAssignableFrom(cls)) {
                        i = 22;
                        instanceFactory = new HealthAlertStore(i);
                    } else if (EnumSet.class.isAssignableFrom(cls)) {
                        instanceFactory = new EnumSetFactory(9, type);
                    } else if (Set.class.isAssignableFrom(cls)) {
                        i = 22;
                        instanceFactory = new ContinuationInterceptorKey(i);
                    } else if (Queue.class.isAssignableFrom(cls)) {
                        i = 22;
                        instanceFactory = new SubtitleParserFactory(i);
                    } else {
                        i = 23;
                        instanceFactory = new HealthAlertStore(i);
                    }
                } else if (Map.class.isAssignableFrom(cls)) {
                    // Tag values are reused across different classes, so each factory is
                    // identified by its class and its tag together, not by the number alone.
                    if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                        i = 23;
                        instanceFactory = new ContinuationInterceptorKey(i);
                    } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                        i = 20;
                        instanceFactory = new SubtitleParserFactory(i);
                    } else if (SortedMap.class.isAssignableFrom(cls)) {
                        i = 21;
                        instanceFactory = new HealthAlertStore(i);
                    } else if (type instanceof ParameterizedType) {
                        Type actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments()[0];
                        TypeRef typeRef2 = new TypeRef(actualTypeArguments);
                        if (!String.class.isAssignableFrom(typeRef2.rawType)) {
                            i = 21;
                            instanceFactory = new ContinuationInterceptorKey(i);
                        } else {
                            instanceFactory = new SubtitleParserFactory(21);
                        }
                    } else {
                        instanceFactory = new SubtitleParserFactory(21);
                    }
                }
                if (instanceFactory != null) {
                    return instanceFactory;
                }
                // Reached for non-collection, non-map types without a no-argument constructor.
                return new CameraFactory(cls, type);
            }
            Checker.reject();
            return null;
        }
        Checker.reject();
        return null;
    }

    /**
     * Kind 14. The client config is built anew on every call, and the client is paired with the
     * stored application context.
     */
    @Override
    public PlatformClient createClient() {
        return new ClientImpl((Context) this.primary, ((ClientConfig) this.secondary).build());
    }

    /**
     * Delegates to the RequestFactory in primary and wraps the result with the list from
     * secondary, tagged 18.
     */
    @Override
    public RequestHandle createRequest(Lookup lookup, Options options) {
        return new MethodInvocation(18, ((RequestFactory) this.primary).createRequest(lookup, options), (List) this.secondary);
    }

    /**
     * The event forwarders share one pattern: they map the request through createPair and post to
     * the handler of the Dispatcher in secondary. Events for unregistered requests are dropped,
     * and delivery happens later on the dispatcher's thread. The last task argument distinguishes
     * the event type within each task class.
     */
    @Override
    public void onUpstreamDiscarded(int i, Request request, EventData eventData) {
        Pair createPair = createPair(i, request);
        if (createPair != null) {
            ((Dispatcher) this.secondary).handler.post(new EventTask(this, createPair, eventData, 1));
        }
    }

    @Override
    public void onDownstreamFormatChanged(int i, Request request, EventData eventData) {
        Pair createPair = createPair(i, request);
        if (createPair != null) {
            ((Dispatcher) this.secondary).handler.post(new EventTask(this, createPair, eventData, 0));
        }
    }

    @Override
    public void onLoadStarted(int i, Request request, LoadInfo loadInfo, EventData eventData) {
        Pair createPair = createPair(i, request);
        if (createPair != null) {
            ((Dispatcher) this.secondary).handler.post(new LoadEventTask(this, createPair, loadInfo, eventData, 0));
        }
    }

    @Override
    public void onLoadCompleted(int i, Request request, LoadInfo loadInfo, EventData eventData) {
        Pair createPair = createPair(i, request);
        if (createPair != null) {
            ((Dispatcher) this.secondary).handler.post(new LoadEventTask(this, createPair, loadInfo, eventData, 1));
        }
    }

    @Override
    public void onLoadCanceled(int i, Request request, LoadInfo loadInfo, EventData eventData) {
        Pair createPair = createPair(i, request);
        if (createPair != null) {
            ((Dispatcher) this.secondary).handler.post(new LoadEventTask(this, createPair, loadInfo, eventData, 2));
        }
    }

    @Override
    public void onLoadError(int i, Request request, LoadInfo loadInfo, EventData eventData, IOException e, boolean z) {
        Pair createPair = createPair(i, request);
        if (createPair != null) {
            ((Dispatcher) this.secondary).handler.post(new LoadErrorTask(this, createPair, loadInfo, eventData, e, z, 1));
        }
    }

    /**
     * Kind 22. It builds an unmodifiable copy of the HashMap in primary on the first call and
     * caches it in secondary. Changes made to primary after that first call are not seen. The
     * method is synchronized so concurrent first calls build only one copy.
     */
    public synchronized Map getUnmodifiableMap() {
        if (((Map) this.secondary) == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * The search callbacks forward to the response in primary.
     */
    @Override
    public void onDeviceFounded(FoundDevice bluetoothSearchDevice) {
        ((BluetoothSearchResponse) this.primary).onDeviceFounded(bluetoothSearchDevice);
    }

    /**
     * Cancel and stop also clear the holder's searchResponse, so that response gets no further
     * events from the holder. A failure leaves the reference in place.
     */
    @Override
    public void onSearchCanceled() {
        ((BluetoothSearchResponse) this.primary).onSearchCanceled();
        ((ScanResultHolder) this.secondary).searchResponse = null;
    }

    @Override
    public void onSearchFail(int i) {
        ((BluetoothSearchResponse) this.primary).onSearchFail(i);
    }

    @Override
    public void onSearchStarted() {
        ((BluetoothSearchResponse) this.primary).onSearchStarted();
    }

    @Override
    public void onSearchStopped() {
        ((BluetoothSearchResponse) this.primary).onSearchStopped();
        ((ScanResultHolder) this.secondary).searchResponse = null;
    }

    /**
     * Only kind 12 has its own text, which is the map's text. All other kinds use the default
     * object text.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 12:
                return ((Map) this.primary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Resets the controller's handled flag and pending result before reporting the error, so the
     * controller can accept a new request while the error is being forwarded.
     */
    public void clearSession(String str) {
        ((Controller) this.primary).handled = false;
        ((Controller) this.primary).pendingResult = null;
        ((CameraEventForwarder) this.secondary).onCameraError(str);
    }

    /**
     * Clears the callback slot set by setChannelHandler, so the stream handler holds nothing after
     * the listener cancels.
     */
    @Override
    public void onCancel() {
        this.primary = null;
    }

    /**
     * Lazily creates the process-wide SettingsStore with double-checked locking on its class.
     * Scale methods store reply callbacks here so that the reply path can find them.
     */
    public SettingsStore getSettings() {
        if (SettingsStore.instance == null) {
            synchronized (SettingsStore.class) {
                if (SettingsStore.instance == null) {
                    SettingsStore.instance = new SettingsStore();
                }
            }
        }
        return SettingsStore.instance;
    }

    /**
     * prepare runs on the singleton first, and then the registry made by the scale constructor is
     * installed into that same singleton.
     */
    public void attachCallbacks() {
        CameraFactory.getInstance().prepare();
        CameraFactory.getInstance().callbackRegistry = (CallbackRegistry) this.secondary;
    }

    /**
     * Scale methods generally store the reply callback, record lastCommand where the reply handler
     * needs it, reset the helper state, and only then send. A reply that arrives first would
     * otherwise find stale state. Here the callback and reset are skipped when the delegate has no
     * scaleHelper.
     */
    public void startPairing(SessionCallbacks sessionCallbacks) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        SettingsStore settingsStore = scaleSyncDelegate.scaleHelper;
        if (settingsStore != null) {
            settingsStore.sessionCallbacks = sessionCallbacks;
        }
        scaleSyncDelegate.lastCommand = 4;
        if (settingsStore != null) {
            settingsStore.reset();
        }
        scaleSyncDelegate.sendCommand("040101");
    }

    /**
     * The callback goes to the singleton store, while the reset is done on the delegate's own
     * scaleHelper, which must not be null. With a null delegate only the callback is stored.
     */
    public void startFactoryReset(SessionCallbacks sessionCallbacks) {
        SettingsStore settings = getSettings();
        settings.getClass();
        settings.sessionCallbacks = sessionCallbacks;
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        if (scaleSyncDelegate != null) {
            scaleSyncDelegate.lastCommand = 9;
            SettingsStore settings2 = scaleSyncDelegate.scaleHelper;
            settings2.getClass();
            settings2.reset();
            scaleSyncDelegate.sendCommand("0303060001");
        }
    }

    /**
     * Both the store and the delegate are null-checked, so this never throws on missing state;
     * with no delegate nothing is sent.
     */
    public void startConfig(SessionCallbacks sessionCallbacks) {
        SettingsStore settings = getSettings();
        if (settings != null) {
            settings.sessionCallbacks = sessionCallbacks;
        }
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        if (scaleSyncDelegate != null) {
            scaleSyncDelegate.writeHexCommand("2700", scaleSyncDelegate.rgbUuid, null);
        }
    }

    /**
     * Searching and connecting share startDfuUpdate. The true flag with an empty user id marks a
     * search, and connectDevice passes false with a real user id.
     */
    public void searchDevice(String macAddress, BleErrorListener errorListener) {
        SettingsStore settings = getSettings();
        settings.getClass();
        settings.errorListener = errorListener;
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        scaleSyncDelegate.startDfuUpdate(true, macAddress, "", errorListener);
    }

    /**
     * Does nothing when there is no current device or BLE client, so the callback is then never
     * invoked.
     */
    public void readDevice(ReadCallback callback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        DeviceInfo deviceInfo2 = scaleSyncDelegate.currentDevice;
        if (deviceInfo2 != null) {
            BluetoothGatt2 bleClient = scaleSyncDelegate.bleClient;
            if (bleClient != null) {
                bleClient.read(deviceInfo2.address, scaleSyncDelegate.auxUuid2, scaleSyncDelegate.auxUuid3, new ReadCallbackAdapter(1, scaleSyncDelegate, callback));
            }
        }
    }

    /**
     * The error listener is stored in the settings and also passed directly to the delegate.
     */
    public void connectDevice(String macAddress, String userId, BleErrorListener errorListener) {
        SettingsStore settings = getSettings();
        settings.getClass();
        settings.errorListener = errorListener;
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        scaleSyncDelegate.startDfuUpdate(false, macAddress, userId, errorListener);
    }

    /**
     * The getClass call makes a missing delegate throw instead of silently skipping the close.
     */
    public void disconnectAll() {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        scaleSyncDelegate.closeGatt();
    }

    /**
     * Records lastCommand 7 and resets the helper before storing the listener, so the reset cannot
     * clear the new listener.
     */
    public void disconnectDevice(ScanListener scanListener) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        if (scaleSyncDelegate != null) {
            scaleSyncDelegate.lastCommand = 7;
            SettingsStore settings = scaleSyncDelegate.scaleHelper;
            if (settings != null) {
                settings.reset();
            }
            SettingsStore settings2 = scaleSyncDelegate.scaleHelper;
            if (settings2 != null) {
                settings2.scanListener = scanListener;
            }
            scaleSyncDelegate.sendCommand("05020500");
        }
    }

    /**
     * Issues one read per non-null pending characteristic. Each read uses the characteristic's
     * UUID, and its response is given the last list entry together with the callback.
     */
    public void readCharacteristics(UserCallback callback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        List list = scaleSyncDelegate.pendingList;
        if (list != null && !list.isEmpty()) {
            // The last entry is fixed before the loop, so every response gets the same last
            // characteristic as a reference.
            BleCharacteristic bleCharacteristic = (BleCharacteristic) list.get(list.size() - 1);
            for (BleCharacteristic bleCharacteristic2 : (List<BleCharacteristic>) list) {
                if (bleCharacteristic2 != null) {
                    UUID uuid = bleCharacteristic2.characteristic.getUuid();
                    if (uuid != null && bleCharacteristic != null) {
                        if (scaleSyncDelegate.currentDevice != null) {
                            String uuid2 = uuid.toString();
                            uuid2.getClass();
                            BluetoothGatt2 bleClient = scaleSyncDelegate.bleClient;
                            bleClient.getClass();
                            DeviceInfo deviceInfo2 = scaleSyncDelegate.currentDevice;
                            deviceInfo2.getClass();
                            bleClient.read(deviceInfo2.address, scaleSyncDelegate.auxUuid1, uuid, new CharacteristicReadResponse(scaleSyncDelegate, uuid2, bleCharacteristic, callback, 1));
                        } else {
                            // Characteristics read while there is no current device are only
                            // logged, and their callback never fires.
                            DebugLogger.log("readDeviceInfoFromCharcter but device is null");
                        }
                    }
                }
            }
            return;
        }
        // A null or empty pending list answers at once with the current device, which may be null.
        callback.onDeviceInfo(scaleSyncDelegate.currentDevice);
        DebugLogger.log("characterDeviceInfoCharacters is null");
    }

    /**
     * The name and callback are stored before sending, so the reply path can read them from the
     * helper.
     */
    public void setDeviceName(String name, NameCallback callback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        SettingsStore settingsStore = scaleSyncDelegate.scaleHelper;
        settingsStore.getClass();
        settingsStore.deviceName = name;
        settingsStore.nameCallback = callback;
        scaleSyncDelegate.sendCommand("010101");
    }

    /**
     * When CalculateTypeChecker disables athlete mode for the current device's calculate type,
     * athlete mode is switched off on the caller's model before it is stored.
     */
    public void syncCurrentUser(UserModel userModel, ScanListener scanListener) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        if (scaleSyncDelegate != null) {
            DeviceInfo deviceInfo2 = scaleSyncDelegate.currentDevice;
            if (deviceInfo2 != null && CalculateTypeChecker.disablesAthleteMode(deviceInfo2.calculateType.getType())) {
                userModel.isAthleteMode = false;
            }
            scaleSyncDelegate.userInfo = userModel;
            SettingsStore settings = scaleSyncDelegate.scaleHelper;
            if (settings != null) {
                settings.scanListener = scanListener;
            }
            // Without a user id no command is sent and the listener is cancelled instead. The
            // model and listener have already been stored at that point.
            if (userModel.userId != null) {
                scaleSyncDelegate.sendCommand("050306" + ByteUtil.pack(ByteUtil.leftPad(4, ByteUtil.toHex(128))));
                return;
            }
            DebugLogger.log("currentUserInfo but userModel is null so syncUserInfoFail");
            scanListener.onCancel();
        }
    }

    /**
     * Like syncCurrentUser, this stores the model in the delegate's userInfo, but it registers the
     * listener on the singleton store.
     */
    public void syncUser(UserModel userModel, ScanListener scanListener) {
        SettingsStore settings = getSettings();
        settings.getClass();
        settings.scanListener = scanListener;
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        scaleSyncDelegate.userInfo = userModel;
        scaleSyncDelegate.sendCommand("050303" + ByteUtil.pack(ByteUtil.leftPad(4, ByteUtil.toHex(128))));
    }

    /**
     * The domain, SSID and password are stored on the delegate before the command goes out, so
     * later steps of the exchange can read them. A null delegate skips everything, including
     * storing the callback.
     */
    public void configWifi(String domainName, String ssid, String password, SessionCallbacks sessionCallbacks) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        if (scaleSyncDelegate != null) {
            scaleSyncDelegate.ssid = ssid;
            scaleSyncDelegate.password = password;
            scaleSyncDelegate.extraString = domainName;
            DebugLogger.log("configwifi domainName: ".concat(domainName));
            SettingsStore settings = scaleSyncDelegate.scaleHelper;
            settings.getClass();
            settings.sessionCallbacks = sessionCallbacks;
            scaleSyncDelegate.sendCommand("030101");
        }
    }

    /**
     * Sends a user-info request with a model filled only with fixed placeholder values. The
     * caller's holder is stored in the settings and is also wrapped in the reply callback.
     */
    public void sendUserInfoQuery(TaggedHolder taggedHolder) {
        SettingsStore settings = getSettings();
        settings.getClass();
        settings.userInfoCallback = taggedHolder;
        UserModel userModel = new UserModel();
        userModel.userHeight = 100;
        userModel.age = -1;
        userModel.sex = UserGender.PPUserGenderFemale;
        userModel.isAthleteMode = false;
        userModel.isPregnantMode = false;
        userModel.userName = "";
        userModel.deviceHeaderIndex = 0;
        userModel.weightKg = 0.0d;
        userModel.targetWeight = 0.0d;
        userModel.idealWeight = 0.0d;
        userModel.userWeightArray = null;
        userModel.userWeightTimeArray = null;
        userModel.pIndex = 0;
        userModel.bmi = 0.0d;
        userModel.bodyFat = 0.0d;
        userModel.heartRate = 0;
        userModel.muscleRate = 0.0d;
        userModel.muscle = 0.0d;
        userModel.bone = 0.0d;
        userModel.boneRate = 0.0d;
        userModel.waterRate = 0.0d;
        userModel.birthday = "";
        userModel.userId = "0000000000000000000000000000000000000000000000000000000000000000";
        userModel.memberId = "0000000000000000000000000000000000000000000000000000000000000000";
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        scaleSyncDelegate.sendUserInfoRequest(userModel, new ZeroCallback(taggedHolder));
    }

    /**
     * Same path as sendUserInfoQuery but with the caller's model and a UserInfoCallback wrapper.
     */
    public void saveUserInfo(UserModel userModel, TaggedHolder taggedHolder) {
        SettingsStore settings = getSettings();
        settings.getClass();
        settings.userInfoCallback = taggedHolder;
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        scaleSyncDelegate.sendUserInfoRequest(userModel, new UserInfoCallback(taggedHolder));
    }

    /**
     * Null-safe in both steps. The unit callback is stored in the singleton store and the command
     * is sent with no direct callback.
     */
    public void sendUnitQuery(UnitCallback unitCallback) {
        SettingsStore settings = getSettings();
        if (settings != null) {
            settings.unitCallback = unitCallback;
        }
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        if (scaleSyncDelegate != null) {
            scaleSyncDelegate.writeHexCommand("0F0100", scaleSyncDelegate.rgbUuid, null);
        }
    }

    /**
     * Skips the command entirely for a current device whose name equals one fixed name,
     * and then no callback fires.
     */
    public void sendBodyFatQuery(ResultCallback2 resultCallback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        DeviceInfo deviceInfo2 = scaleSyncDelegate.currentDevice;
        if (deviceInfo2 != null && deviceInfo2.name.equals("Royyt+ Body Fat Scale")) {
            return;
        }
        scaleSyncDelegate.writeHexCommand("2400", scaleSyncDelegate.rgbUuid, resultCallback);
    }

    public void sendStatusQuery(ResultCallback2 resultCallback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        scaleSyncDelegate.writeHexCommand("2800", scaleSyncDelegate.rgbUuid, resultCallback);
    }

    /**
     * The data callback is stored in the singleton store and the command itself carries none, so
     * the answer must come back through the store.
     */
    public void requestDeviceData(DataCallback dataCallback) {
        SettingsStore settings = getSettings();
        settings.getClass();
        settings.dataCallback = dataCallback;
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        scaleSyncDelegate.writeHexCommand("160104", scaleSyncDelegate.rgbUuid, null);
    }

    /**
     * Stores the listener first; the delegate then builds and sends the payload from the model.
     * With a null delegate nothing is sent.
     */
    public void sendUserModel(UserModel userModel, ScanListener scanListener) {
        userModel.getClass();
        SettingsStore settings = getSettings();
        settings.getClass();
        settings.scanListener = scanListener;
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        if (scaleSyncDelegate != null) {
            scaleSyncDelegate.buildUserInfoPayload(userModel);
        }
    }

    /**
     * These callback setters write into the delegate's scaleHelper, not the singleton store, and
     * send with no direct callback. The reply must be routed through that helper.
     */
    public void sendUserCallback(UserCallback userCallback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        SettingsStore settings = scaleSyncDelegate.scaleHelper;
        settings.getClass();
        settings.userCallback = userCallback;
        scaleSyncDelegate.writeHexCommand("07020200", scaleSyncDelegate.rgbUuid, null);
    }

    public void sendDeviceCallback(UserCallback userCallback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        SettingsStore settings = scaleSyncDelegate.scaleHelper;
        settings.getClass();
        settings.userCallback = userCallback;
        scaleSyncDelegate.writeHexCommand("06020200", scaleSyncDelegate.rgbUuid, null);
    }

    public void sendWeightCallback(SpeedCallback speedCallback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        SettingsStore settings = scaleSyncDelegate.scaleHelper;
        settings.getClass();
        settings.callback = speedCallback;
        scaleSyncDelegate.writeHexCommand("03020200", scaleSyncDelegate.rgbUuid, null);
    }

    public void sendSpeedCallback(SpeedCallback speedCallback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        SettingsStore settings = scaleSyncDelegate.scaleHelper;
        settings.getClass();
        settings.callback = speedCallback;
        scaleSyncDelegate.writeHexCommand("42020200", scaleSyncDelegate.rgbUuid, null);
    }

    /**
     * Maps the unit to a code: Unit_LB gives 1, PPUnitJin keeps the starting value 2, PPUnitST
     * gives 3, PPUnitST_LB gives 4, and any other unit gives 0. The code is formatted by
     * ByteUtil.toHex and appended to the fixed prefix.
     */
    public void sendUnitSetting(ParsedValue parsedValue, ResultCallback2 resultCallback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        int i = 2;
        switch (parsedValue) {
            case Unit_LB:
                i = 1;
                break;
            case PPUnitST_LB:
                i = 4;
                break;
            case PPUnitST:
                i = 3;
                break;
            case PPUnitJin:
                break;
            default:
                i = 0;
                break;
        }
        Object[] objArr = {ByteUtil.toHex(i)};
        scaleSyncDelegate.writeHexCommand(String.format("050201%s", objArr), scaleSyncDelegate.rgbUuid, resultCallback);
    }

    /**
     * An i of 0 selects the first fixed command; any other value selects the second.
     */
    public void sendHeartRateCallback(int i, UserCallback userCallback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        SettingsStore settings = scaleSyncDelegate.scaleHelper;
        settings.getClass();
        settings.userCallback = userCallback;
        scaleSyncDelegate.writeHexCommand(i == 0 ? "06020100" : "06020101", scaleSyncDelegate.rgbUuid, null);
    }

    public void sendPowerCallback(int i, UserCallback userCallback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        SettingsStore settings = scaleSyncDelegate.scaleHelper;
        settings.getClass();
        settings.userCallback = userCallback;
        scaleSyncDelegate.writeHexCommand(i == 0 ? "07020100" : "07020101", scaleSyncDelegate.rgbUuid, null);
    }

    /**
     * For i == 1 the command ends with 00 when i2 is 0 and with 01 otherwise. Any other i sends a
     * fixed command in which i2 plays no part. The callback is stored in the settings and also
     * wrapped.
     */
    public void sendToggleCommand(int i, int i2, UserCallback userCallback) {
        SettingsStore settings = getSettings();
        settings.getClass();
        settings.userCallback = userCallback;
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        CallbackWrapper callbackWrapper = new CallbackWrapper(25, userCallback);
        if (i == 1) {
            Object[] objArr = {i2 == 0 ? "00" : "01"};
            scaleSyncDelegate.writeHexCommand(String.format("1C0201%s", objArr), scaleSyncDelegate.rgbUuid, callbackWrapper);
            return;
        }
        scaleSyncDelegate.writeHexCommand("1C020200", scaleSyncDelegate.rgbUuid, callbackWrapper);
    }

    /**
     * Each flag becomes 00 for zero and 01 for anything else. When i2 is 0, the value field is a
     * fixed "0000" whatever d is; otherwise d is formatted by HexUtil2.formatTenths.
     */
    public void sendScaleConfig(int i, int i2, double d, ResultCallback2 resultCallback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        String str = i == 0 ? "00" : "01";
        String str2 = i2 == 0 ? "00" : "01";
        String formatTenths = HexUtil2.formatTenths(d);
        String str3 = i2 == 0 ? "0000" : formatTenths;
        Object[] objArr = {str, str2, str3};
        scaleSyncDelegate.writeHexCommand(String.format("2E0501%s%s%s", objArr), scaleSyncDelegate.rgbUuid, resultCallback);
    }

    /**
     * Builds a time-sync payload from the current local time and the zone offset and sends it with
     * the caller's callback. The trailing flag is 01 when i is 0 and 00 otherwise.
     */
    public void sendTimeSync(int i, ResultCallback2 callback) {
        long currentTimeMillis;
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = DateFormats.format;
        TimeZone timeZone = TimeZone.getDefault();
        int offset = timeZone.getOffset(currentTimeMillis);
        // Integer division truncates toward zero. For +5:30 the offset is 19800000 ms, so i2 is 5;
        // for -3:30 it is -3.
        int i2 = offset / 3600000;
        // Time zone byte: a sign bit followed by the whole-hour offset.
        String hexString = Long.toHexString(Long.parseLong((i2 >= 0 ? "0" : "1").concat(DateFormats.padEven(Long.toBinaryString(Math.abs(i2))).substring(1)), 2));
        // Left-pads a single hex digit to two characters.
        if (hexString.length() < 2) {
            hexString = "0".concat(hexString);
        }
        // Seconds since the epoch plus the offset's sub-hour remainder in seconds. For +5:30 the
        // remainder is 19800000 - 18000000 = 1800000 ms, which adds 1800 seconds.
        String hexString2 = Long.toHexString((currentTimeMillis / 1000) + ((offset - (i2 * 3600000)) / 1000));
        // Reverse the byte order of the local time in seconds.
        StringBuilder sb2 = new StringBuilder();
        // Each pair of characters is inserted at the front, so "65a1b2c3" becomes "c3b2a165". The
        // loop steps two characters at a time, so it expects an even-length hex string.
        int i3 = 0;
        while (i3 < hexString2.length()) {
            sb2.insert(0, hexString2.substring(i3, i3 + 2));
            i3 += 2;
        }
        String buildPayload = Encoders.buildPayload("0406", sb2.toString(), hexString);
        if (i == 0) {
            buildPayload = buildPayload.concat("01");
        } else {
            buildPayload = buildPayload.concat("00");
        }
        scaleSyncDelegate.writeHexCommand(buildPayload, scaleSyncDelegate.rgbUuid, callback);
    }

    /**
     * Stores the callback in the delegate's helper and appends the formatted integer to the fixed
     * prefix; nothing is sent directly back to the caller.
     */
    public void sendUnitCallback(int i, SpeedCallback speedCallback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        SettingsStore settings = scaleSyncDelegate.scaleHelper;
        settings.getClass();
        settings.callback = speedCallback;
        Object[] objArr = {ByteUtil.toHex(i)};
        scaleSyncDelegate.writeHexCommand(String.format("420201%s", objArr), scaleSyncDelegate.rgbUuid, null);
    }

    public void sendModeCallback(int i, SpeedCallback speedCallback) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        SettingsStore settings = scaleSyncDelegate.scaleHelper;
        settings.getClass();
        settings.callback = speedCallback;
        Object[] objArr = {ByteUtil.toHex(i)};
        scaleSyncDelegate.writeHexCommand(String.format("030201%s", objArr), scaleSyncDelegate.rgbUuid, null);
    }

    /**
     * Here a LoggerFactory is stored in the same callback slot that the speed callbacks use.
     */
    public void sendSettingsCallback(LoggerFactory loggerFactory) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.primary;
        scaleSyncDelegate.getClass();
        SettingsStore settings = scaleSyncDelegate.scaleHelper;
        settings.getClass();
        settings.callback = loggerFactory;
        scaleSyncDelegate.writeHexCommand("0900", scaleSyncDelegate.rgbUuid, null);
    }

    /**
     * Posts the map to the main thread with a new Handler, so MapPoster runs there even when this
     * is called from a background thread.
     */
    public void postToMain(Map map) {
        new Handler(Looper.getMainLooper()).post(new MapPoster(2, this, map));
    }

    /**
     * Kind 23. It forwards key-down and key-up events to Flutter as a map over the channel of the
     * BleSession in primary. The controller is completed through the reply adapters.
     */
    @Override
    public void handleEvent(KeyEvent event, Controller responseCallback) {
        int action = event.getAction();
        int i = 1;
        // Only ACTION_DOWN (0) and ACTION_UP (1) are forwarded; any other action completes with
        // false right away.
        if (action != 0 && action != 1) {
            responseCallback.complete(false);
            return;
        }
        // The CharMapper is fed every forwarded event in order, so its combining state advances
        // even for key-up events.
        Character character = ((CharMapper) this.secondary).applyCombining(event.getUnicodeChar());
        // isKeyUp becomes 1 only for ACTION_UP; for ACTION_DOWN it is 0.
        int isKeyUp = action == 0 ? 0 : i;
        BleSession bleSession = (BleSession) this.primary;
        ReplyAdapter replyAdapter = new ReplyAdapter(27, responseCallback);
        MessageChannel channelSender = (MessageChannel) bleSession.channel;
        HashMap map = new HashMap<>();
        map.put("type", isKeyUp != 0 ? "keyup" : "keydown");
        map.put("keymap", "android");
        map.put("flags", event.getFlags());
        map.put("plainCodePoint", event.getUnicodeChar(0));
        map.put("codePoint", event.getUnicodeChar());
        map.put("keyCode", event.getKeyCode());
        map.put("scanCode", event.getScanCode());
        map.put("metaState", event.getMetaState());
        map.put("character", character.toString());
        map.put("source", event.getSource());
        map.put("deviceId", event.getDeviceId());
        map.put("repeatCount", event.getRepeatCount());
        // The caller's controller is reached through two reply adapters, tags 28 and 27, when the
        // channel answers.
        channelSender.send(map, new ReplyAdapter(28, replyAdapter));
    }

    /**
     * Stores the stream callback slot in primary; onCancel clears it again.
     */
    @Override
    public void setChannelHandler(CallbackSlot callbackSlot) {
        this.primary = callbackSlot;
    }

    /**
     * Kind 28. Method names ending in WithResult run in result mode. In result mode the pending
     * result must accept the caller's result before sharing starts, and no immediate success is
     * sent. Plain calls answer success(null) right after the share is launched.
     */
    @Override
    public void handleShareCall(MultiPurposeHolder call, MethodResult result) {
        PendingResult pendingResult = (PendingResult) this.secondary;
        ShareHelper shareHelper = (ShareHelper) this.primary;
        call.getClass();
        Object obj = call.secondary;
        String str = (String) call.primary;
        boolean endsWith = str.endsWith("WithResult");
        switch (str) {
            case "shareUri":
                // Non-map arguments are only reported through ErrorReporter2; the caller's result
                // is then never answered.
                if (!(obj instanceof Map)) {
                    ErrorReporter2.report("Map arguments expected");
                    return;
                }
                Object parameter2 = call.argument("uri");
                parameter2.getClass();
                shareHelper.shareText((String) parameter2, null, false);
                if (!endsWith) {
                    result.success(null);
                }
                return;
            case "share":
            case "shareWithResult":
                if (!(obj instanceof Map)) {
                    ErrorReporter2.report("Map arguments expected");
                    return;
                }
                // When the pending result refuses the new result, the call returns without
                // sharing.
                if (endsWith && !pendingResult.begin(result)) {
                    return;
                }
                Object parameter = call.argument("text");
                parameter.getClass();
                shareHelper.shareText((String) parameter, (String) call.argument("subject"), endsWith);
                if (!endsWith) {
                    if (endsWith) {
                        result.success("dev.fluttercommunity.plus/share/unavailable");
                        return;
                    }
                    result.success(null);
                }
                return;
            case "shareFiles":
            case "shareFilesWithResult":
                if (!(obj instanceof Map)) {
                    ErrorReporter2.report("Map arguments expected");
                    return;
                }
                // The same gate as for share: a plain call always proceeds, and a result-mode call
                // proceeds only if the pending result accepts it.
                if (!endsWith || pendingResult.begin(result)) {
                    try {
                        Object parameter3 = call.argument("paths");
                        parameter3.getClass();
                        shareHelper.shareFiles((List) parameter3, (List) call.argument("mimeTypes"), (String) call.argument("text"), (String) call.argument("subject"), endsWith);
                        if (!endsWith) {
                            if (endsWith) {
                                result.success("dev.fluttercommunity.plus/share/unavailable");
                                return;
                            }
                            result.success(null);
                        }
                    } catch (IOException e2) {
                        // An IOException from sharing files is returned to the caller as an error
                        // result with the exception message; no sheet opened, so a result-mode
                        // call waits no longer.
                        pendingResult.idle.set(true);
                        result.error("Share failed", e2.getMessage(), null);
                        return;
                    }
                }
                return;
            default:
                // Any other method name is answered as not implemented.
                result.notImplemented();
                return;
        }
    }

    /**
     * Builds a new service on each call from the context in the ContextHolder and the
     * CameraFactory returned by the TaggedHolder.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) this.primary).context;
        Object obj = ((TaggedHolder) this.secondary).get();
        return new ContextBoundService(context, (CameraFactory) obj);
    }

    /**
     * Encodes the value with the codec of the channel sender held inside the invocation, then
     * hands the encoded result to the sink in primary.
     */
    @Override
    public void onValue(Object obj) {
        ((ValueSink) this.primary).accept(((MessageEncoder) ((MessageChannel) ((MethodInvocation) this.secondary).secondary).codec).encode(obj));
    }

    /**
     * Same wrapping as createRequest, but around the delegate's default request.
     */
    @Override
    public RequestHandle createDefaultRequest() {
        return new MethodInvocation(18, ((RequestFactory) this.primary).createDefaultRequest(), (List) this.secondary);
    }

    /**
     * Runs the flow in primary with a collector that forwards to the caller's collector and shares
     * a new ResultRef and the StateHolder in secondary.
     */
    @Override
    public Object run(ValueCollector collector, Continuation continuation) {
        ResultRef ref = new ResultRef();
        Object run = ((FlowWrapper) this.primary).run(new ForwardingCollector(ref, collector, (StateHolder) this.secondary), continuation);
        // A suspension marker is passed through unchanged so the coroutine machinery can resume
        // later. Any other result becomes Unit.
        if (run == CoroutineSuspension.getCOROUTINE_SUSPENDED()) {
            return run;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 17. It serializes a chunk into the reused buffer: the scheme id, a 0 byte, the value
     * (empty when null), a 0 byte, the duration and the id as 8-byte big-endian longs, then the
     * raw data. For example, a two-character scheme id, a null value and 3 data bytes give 2 + 1 +
     * 0 + 1 + 8 + 8 + 3 = 23 bytes.
     */
    public byte[] serializePacket(Chunk chunk) {
        DataOutputStream dataOutputStream = (DataOutputStream) this.secondary;
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) this.primary;
        // Resetting first makes each packet start at offset 0 instead of being appended after the
        // previous one.
        byteArrayOutputStream.reset();
        try {
            // writeBytes keeps only the low byte of each character, so the strings are written one
            // byte per character.
            dataOutputStream.writeBytes(chunk.schemeId);
            dataOutputStream.writeByte(0);
            String str = chunk.value;
            if (str == null) {
                str = "";
            }
            dataOutputStream.writeBytes(str);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(chunk.durationMs);
            dataOutputStream.writeLong(chunk.id);
            dataOutputStream.write(chunk.data);
            dataOutputStream.flush();
            // toByteArray returns a new array, so later calls that reset the buffer do not change
            // packets that were already returned.
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // A write failure is reported and null is returned, so callers must handle a null
            // packet.
            ErrorReporter.reportError(e);
            return null;
        }
    }
}
