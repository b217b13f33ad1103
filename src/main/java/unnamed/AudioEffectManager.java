/*
 * Holds four loosely typed fields (state, lock, handle, mode) whose meaning depends on the
 * constructor that built the instance. Built from a Context, as getInstance does lazily, it
 * registers for connectivity broadcasts and keeps mode plus a list of weakly held listeners that
 * updateNetworkType notifies when mode changes. applyAudioEffects uses mode as an audio session id
 * to create gain, echo and noise effects. As a ValueSupplier, get switches on mode over twelve
 * cases to assemble a camera graph component from the objects held in handle, lock and state.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioEffectManager implements ValueSupplier {
    /**
     * Set once by getInstance; later calls return it and ignore their Context argument.
     */
    public static AudioEffectManager instance;
    public Object state;
    public Object lock;
    public Object handle;
    public int mode;

    public AudioEffectManager(Context context) {
        // The Context constructor stores a main-looper Handler in handle, the listener list in
        // state and a monitor object in lock; mode starts at 0, so a first update to 0 notifies
        // nobody.
        handle = new Handler(Looper.getMainLooper());
        state = new CopyOnWriteArrayList();
        lock = new Object();
        mode = 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registers for CONNECTIVITY_CHANGE broadcasts on the given Context, handing the receiver
        // this manager with selector 3.
        context.registerReceiver(new ConnectivityReceiver(3, this), filter);
    }

    /**
     * Changes mode under lock and notifies listeners only on a real change. Example: with mode 1,
     * an update to 1 returns at once; an update to 2 stores 2, then calls onNetworkTypeChanged(2)
     * on each listener still reachable.
     */
    public static void updateNetworkType(int newMode, AudioEffectManager manager) {
        synchronized (manager.lock) {
            if (manager.mode == newMode) {
                return;
            }
            manager.mode = newMode;
        }
        // Notify live listeners and drop the ones that were garbage collected.
        Iterator iterator = ((CopyOnWriteArrayList) manager.state).iterator();
        while (iterator.hasNext()) {
            Reference reference = (WeakReference) iterator.next();
            NetworkTypeListener listener = (NetworkTypeListener) reference.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(newMode);
                continue;
            }
            ((CopyOnWriteArrayList) manager.state).remove(reference);
        }
    }

    /**
     * Synchronized so concurrent first calls build only one manager; the Context of the first call
     * is the one the receiver is registered on.
     */
    public static synchronized AudioEffectManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioEffectManager(context);
        }
        return instance;
    }

    /**
     * Creates each effect on audio session id mode and sets it enabled or disabled from the config
     * flag; an unavailable effect is only logged, and only when its flag asks for it. The created
     * effects replace handle, state and lock in that order, so after this call those fields no
     * longer hold the Handler, listener list and monitor set by the Context constructor.
     */
    public void applyAudioEffects(AudioConfig effectConfig) {
        int currentMode = mode;
        // Throws NullPointerException for a null config before any effect is touched.
        effectConfig.getClass();
        boolean noiseSuppressor = effectConfig.noiseSuppressor;
        boolean echoCanceler = effectConfig.echoCanceler;
        boolean autoGainControl = effectConfig.autoGainControl;
        AudioEffect effect = null;
        if (AutomaticGainControl.isAvailable()) {
            effect = AutomaticGainControl.create(currentMode);
            this.handle = effect;
            // create can return null, in which case the flag is not applied for that effect.
            if (effect != null) {
                effect.setEnabled(autoGainControl);
            }

        } else if (autoGainControl) {
            Log.d("", "Auto gain effect is not available.");
        }

        if (AcousticEchoCanceler.isAvailable()) {
            effect = AcousticEchoCanceler.create(currentMode);
            this.state = effect;
            if (effect != null) {
                effect.setEnabled(echoCanceler);
            }

        } else if (echoCanceler) {
            Log.d("", "Echo canceler effect is not available.");
        }


        if (NoiseSuppressor.isAvailable()) {
            effect = NoiseSuppressor.create(currentMode);
            lock = effect;
            if (effect != null) {
                effect.setEnabled(noiseSuppressor);
            }
        } else if (noiseSuppressor) {
            Log.d("", "Noise suppressor effect is not available.");
        }
    }

    /**
     * Reads mode under the same monitor that updateNetworkType writes it with.
     */
    public int getMode() {
        synchronized (lock) {
            return mode;
        }
    }

    /**
     * Sets only mode; state, lock and handle stay null.
     */
    public AudioEffectManager(int mode) {
        this.mode = mode;
    }

    /**
     * Keeps name in handle, type in mode and data in lock; identifier is not stored. A null list
     * becomes an empty list, otherwise a read-only view of the caller's list, so later changes
     * made by the caller still show through.
     */
    public AudioEffectManager(int identifier, String name, int type, ArrayList list, byte[] data) {
        this.handle = name;
        this.mode = type;
        this.state = list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
        this.lock = data;
    }

    /**
     * Stores suspendAction, taskContext and stateSource in handle, lock and state, with identifier
     * as the mode that get switches on.
     */
    public AudioEffectManager(int identifier, StateSource stateSource, TaskContext taskContext, SuspendAction suspendAction) {
        this.handle = suspendAction;
        this.mode = identifier;
        this.state = stateSource;
        this.lock = taskContext;
    }

    /**
     * Maps mode 2 to 2048 and mode 3 to 512; any other mode, including 0 and negatives, gives 0.
     */
    public int getCaptureFlags() {
        int currentMode = this.mode;
        if (currentMode == 2) {
            return 2048;
        }
        if (currentMode != 3) {
            return 0;
        }
        return 512;
    }

    @Override
    public Object get() {
        // The casts run before the switch, so every case needs handle, lock and state to be null
        // or of these types even when it never reads them; any other type throws
        // ClassCastException whatever the mode.
        ScopedContext scopedContext = (ScopedContext) this.handle;
        ComponentGraph componentGraph = (ComponentGraph) this.lock;
        ComponentRegistry componentRegistry = (ComponentRegistry) this.state;
        int currentMode = mode;

        switch (currentMode) {
            case 1: {
                // Mode 1 null-checks the use case graph and processor, then builds a ResolverCache
                // from them, the graph's cameraGraph and two CameraGraphSupplier views of the
                // graph with selectors 0 and 1.
                GraphSession useCaseGraph = componentGraph.useCaseGraph;
                Transport graphProcessor = (Transport) componentRegistry.processor.get();
                useCaseGraph.getClass();
                graphProcessor.getClass();
                if (Log2.isDebugEnabled("")) {
                    Log.d("", "Prepared UseCaseGraphContext (Deferred)");
                }

                return new ResolverCache(new CameraGraphSupplier(useCaseGraph, 0), graphProcessor, useCaseGraph.cameraGraph, new CameraGraphSupplier(useCaseGraph, 1));
            }
            case 2:
                // Mode 2 only checks that the use case graph is non-null and yields null.
                componentGraph.useCaseGraph.getClass();
                return null;
            case 0: {
                ResolverCache resolverCache = (ResolverCache) componentGraph.resolverCache.get();
                CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) componentRegistry.scopeHolder.get();
                // Mode 0 builds a DeviceSession only while the override supplier yields null; a
                // non-null override is reported through GraphChecks and null is returned instead.
                if (componentGraph.overrideSupplier.get() == null) {
                    return new DeviceSession(resolverCache, scopeHolder, (RequestBuilder) componentGraph.requestSupplier.get(), componentGraph.lifecycleSupplier, componentGraph.contextSupplier, componentGraph.viewSupplier);
                }
                GraphChecks.reportUnexpected();
                return null;
            }
            case 3:
                return new ScopeProvider(componentGraph.scopeSupplier, (CoroutineScopeHolder)componentRegistry.scopeHolder.get());
            case 4: {
                ComponentGraph graph = componentGraph;
                // Mode 4 takes its view config from the scoped context's delegate; it and mode 10
                // are the only cases that read handle.
                return new ViewModelDelegate(graph.viewSupplier, graph.sessionSupplier, (ResolverCache)graph.resolverCache.get(), graph.lifecycleSupplier, (CoroutineScopeHolder)componentRegistry.scopeHolder.get(), (ViewConfig)scopedContext.delegate.config);
            }
            case 5: {
                GraphSupplier primary = componentGraph.graphSupplier;
                GraphSupplier fallback = componentGraph.fallbackGraphSupplier;
                primary.getClass();
                fallback.getClass();
                // Mode 5 picks the fallback supplier while PreviewSession.enabled is true,
                // otherwise the primary; both suppliers and the chosen result must be non-null.
                Object source = PreviewSession.enabled ? fallback.get() : primary.get();
                source.getClass();
                return (CameraSource)source;
            }
            case 6: {
                StreamSource stream = (StreamSource)componentGraph.streamSupplier.get();
                ZoomSource zoom = (ZoomSource)componentRegistry.zoomSource.get();
                ImageSource image = (ImageSource)componentRegistry.imageSource.get();
                VideoUsageTracker videoUsage = (VideoUsageTracker)componentRegistry.videoUsage.get();
                CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder)componentRegistry.scopeHolder.get();
                FocusSource focus = (FocusSource)componentRegistry.focusSource.get();
                Object cameraValue = componentRegistry.cameraInfo.get();
                // Mode 6 calls cameraGuard.init() after the camera info get and before the
                // metadata get, and that order of calls is kept.
                componentRegistry.cameraGuard.init();
                Object metadataValue = componentRegistry.metadataSource.get();

                CameraDetails cameraInfo = (CameraDetails)cameraValue;
                MetadataSource metadata = (MetadataSource)metadataValue;

                cameraInfo.getClass();
                metadata.getClass();

                FlashController flashController;
                // With the torch-as-flash quirk, a CallbackRegistry bound to this camera's info
                // becomes the flash controller and is handed to a new Registrar through a
                // SelectorCallback with selector 16; without it the shared no-op controller is
                // used.
                if(cameraInfo.getQuirks().hasQuirk(UseTorchAsFlashQuirk.class)) {
                    CallbackRegistry registry = new CallbackRegistry();
                    flashController = registry;
                    registry.cameraInfo = cameraInfo;
                    SelectorCallback callback = new SelectorCallback(16, flashController);
                    new Registrar(callback);
                } else {
                    flashController = HealthAlertStore.NOOP_CONTROLLER;
                }

                return new RouteCoordinator(stream, zoom, image, videoUsage, scopeHolder, focus, flashController, (PreviewSource)componentRegistry.previewSource.get(), componentGraph.sessionSupplier, (ResolverCache)componentGraph.resolverCache.get());
            }
            case 7: {
                PreviewSource preview = (PreviewSource)componentRegistry.previewSource.get();
                ResolverCache resolverCache = (ResolverCache)componentGraph.resolverCache.get();
                FocusSession focusSession = (FocusSession)componentRegistry.focusSession.get();
                CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder)componentRegistry.scopeHolder.get();
                // Mode 7 resolves the registry and null-checks its four inputs before registering
                // the preview's characteristics with ConfigFactory; the StreamSource returned is a
                // new one.
                componentRegistry.resolve();
                preview.getClass();
                resolverCache.getClass();
                focusSession.getClass();
                scopeHolder.getClass();
                StreamSource stream = new StreamSource();
                ConfigFactory factory = CharacteristicsSource.factory;
                CharacteristicsSource characteristics = preview.config;
                factory.getClass();
                ConfigFactory.register(characteristics);
                return stream;
            }
            case 8: {
                ResolverCache resolverCache = (ResolverCache)componentGraph.resolverCache.get();
                // Mode 8 pairs the resolver cache with provisioning info freshly resolved from the
                // registry.
                ProvisioningInfo provisioningInfo = componentRegistry.resolve();
                return new PreviewResolver(resolverCache, provisioningInfo);
            }
            case 9:
                return new PreviewSession((PreviewSource)componentRegistry.previewSource.get(), componentGraph.graphSupplier, (CoroutineScopeHolder)componentRegistry.scopeHolder.get(), (ImageSource)componentRegistry.imageSource.get());
            case 10: {
                CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder)componentRegistry.scopeHolder.get();
                SurfaceConfig surfaceConfig = (SurfaceConfig)scopedContext.delegate.surfaceConfig;
                // Mode 10 validates the surface config before any camera info is read.
                SurfaceValidator.validate(surfaceConfig);
                Object cameraValue = componentRegistry.cameraInfo.get();

                CameraDetails cameraInfo = (CameraDetails)cameraValue;
                cameraInfo.getClass();
                QuirkSet quirks = cameraInfo.getQuirks();
                // STANDARD applies only when none of the three quirks is present; any one of them,
                // say TextureViewIsClosedQuirk alone, selects WorkaroundOption(22).
                SessionOption option = !quirks.hasQuirk(ConfigureSurfaceToSecondarySessionFailQuirk.class)
                        && !quirks.hasQuirk(PreviewOrientationIncorrectQuirk.class) && !quirks.hasQuirk(TextureViewIsClosedQuirk.class)
                        ? SessionOptionDefaults.STANDARD : new WorkaroundOption(22);
                return new SessionConfigurator(scopeHolder, surfaceConfig, option, (CameraStateSource)componentGraph.contextSupplier.get());
            }
            case 11:
                return componentGraph.useCaseGraph.sessionGraph;
            default:
                // Modes outside 0 to 11, for example 12 or -1, raise an AssertionError carrying
                // the mode.
                throw new AssertionError(currentMode);
        }
    }
}
