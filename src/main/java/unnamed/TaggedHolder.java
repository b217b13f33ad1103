/*
 * Keeps an int tag and one untyped value whose runtime class depends on that tag, and each
 * instance method casts value to the class it expects, so a method only works on an instance built
 * with the matching tag or object. The int constructor builds a default value per tag. The
 * two-argument constructor stores a caller's object, and the messenger constructor registers a
 * platform method channel. Static helpers check hex codes, turn back events into maps and fill a
 * tag-6 map with camera controls, which the getters later read back by key. Keyset methods take
 * the lock on this, so key ids are picked and inserted without interleaving.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.window.BackEvent;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many single-purpose interfaces, and each override only makes sense for the tag or
 * value that the interface's caller built it with.
 */
public final class TaggedHolder implements ResultListener2, AsyncFunction, ResultCallback2, ScopedCallback, ObjectConstructor, StatusListener, DependencyProvider, Disposable, Cancelable, Named, Converter, Receiver {
    /**
     * Shared fallback used by the tag-1 constructor path whenever the reflective factory lookup
     * throws.
     */
    public static final LazyFactory sFallbackFactory = new LazyFactory(1);
    /**
     * Volatile, so a write by one thread is seen by later reads on other threads.
     */
    public static volatile TaggedHolder sInstance;

    /**
     * The shared tag-0 holder that routes scale frames, created on first use with double-checked
     * locking on the class.
     */
    public static TaggedHolder getInstance() {
        if (sInstance == null) {
            synchronized (TaggedHolder.class) {
                if (sInstance == null) {
                    sInstance = new TaggedHolder(0);
                }
            }
        }
        return sInstance;
    }

    // Routes an identified frame and its device; the same as onDeviceIdentified.
    public void route(String str, DeviceInfo deviceInfo) {
        onDeviceIdentified(str, deviceInfo);
    }
    /**
     * Fixed at construction; get and onConnectionStateChanged switch on it to decide how to treat
     * value.
     */
    public final int type;
    /**
     * Untyped payload whose class is chosen by the constructor; callers must cast to the class
     * that matches the tag.
     */
    public Object value;

    /**
     * Tags 1, 4, 6, 7, 8, 18 and 28 get a dedicated value, and every other tag, for example 3,
     * falls to the default and gets a fresh DeviceDataParser, which onDeviceIdentified expects.
     */
    public TaggedHolder(int i) {
        this.type = i;
        switch (i) {
            case 1:
                MessageInfoFactory messageInfoFactory;
                try {
                    // Any exception from the reflective lookup, including a missing class, is
                    // caught, so construction still succeeds with sFallbackFactory in its place.
                    messageInfoFactory = (MessageInfoFactory) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, null);
                } catch (Exception unused) {
                    messageInfoFactory = sFallbackFactory;
                }
                // The array puts the generated factory first and the reflective or fallback
                // factory second, and the composite receives that order unchanged.
                MessageInfoFactory[] messageInfoFactoryArr = new MessageInfoFactory[2];
                MessageInfoFactory messageInfoFactory2 = LazyFactory.generatedFactory;
                messageInfoFactoryArr[0] = messageInfoFactory2;
                messageInfoFactoryArr[1] = messageInfoFactory;
                CompositeMessageInfoFactory compositeMessageInfoFactory = new CompositeMessageInfoFactory();
                compositeMessageInfoFactory.factories = messageInfoFactoryArr;
                this.value = compositeMessageInfoFactory;
                return;
            case 4:
                // Tag 4 wraps a fresh Errors built with 16.
                this.value = new Errors(16);
                return;
            case 6:
                // Tag 6 starts with an empty map; createCameraSettings fills it and the control
                // getters read from it.
                this.value = new HashMap();
                return;
            case 7:
                this.value = Options.create();
                return;
            case 8:
                ConfigLoader configLoader = ServiceLocator.loader;
                // Tag 8 asks the service locator for the quirk instance by class, so the value
                // depends on what the locator has registered.
                this.value = (CloseCameraDeviceOnCameraGraphCloseQuirk) ServiceLocator.instance().get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
            case 18:
                this.value = new FixedList(10);
                return;
            case 28:
                this.value = new Controller();
                return;
            default:
                this.value = new DeviceDataParser();
                return;
        }
    }

    /**
     * Stores provider only when the current value is null, as left by the (int, boolean)
     * constructor; a second call finds it set, calls ObjectGraphErrors.illegalState() and leaves
     * the first provider in place.
     */
    public static void assignIfUnset(TaggedHolder taggedHolder, DependencyProvider provider) {
        if (((DependencyProvider) taggedHolder.value) == null) {
            taggedHolder.value = provider;
            return;
        }
        ObjectGraphErrors.illegalState();
    }

    /**
     * Needs at least 22 characters, a prefix of CE or CF (upper-cased in the default locale, with
     * false passed to startsWithOptionalCase), and a checksum in characters 20 and 21; characters
     * after the 22nd are never examined.
     */
    public static boolean isValidCode(String str) {
        if (str.length() >= 22) {
            Locale locale = Locale.getDefault();
            locale.getClass();
            String upperCase = "ce".toUpperCase(locale);
            upperCase.getClass();
            if (!StringUtils.startsWithOptionalCase(str, upperCase, false)) {
                Locale locale2 = Locale.getDefault();
                locale2.getClass();
                String upperCase2 = "cf".toUpperCase(locale2);
                upperCase2.getClass();
                if (!StringUtils.startsWithOptionalCase(str, upperCase2, false)) {
                    return false;
                }
            }
            // the last two hex digits are the XOR of the first ten bytes
            String substring = str.substring(20, 22);
            // The first twenty characters are decoded and XOR-folded byte by byte into b, starting
            // from the first byte.
            byte[] c2 = HexCodec.toBytes(str.substring(0, 20));
            byte b = c2[0];
            c2[0] = b;
            for (int i = 1; i < c2.length; i++) {
                byte b2 = c2[i];
                c2[i] = b2;
                b = (byte) (b ^ b2);
            }
            // The checksum is formatted as two uppercase hex digits, so a lowercase checksum never
            // matches; for example, "CE" followed by eighteen zeros folds to CE, so that string
            // with "CE" appended passes.
            if (String.format("%02X", Byte.valueOf(b)).equals(substring)) {
                "analysisSearchfinalData ------- ".concat(str);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Builds a three-entry map for the back gesture; touchOffset becomes null when either
     * coordinate is NaN, and otherwise holds the list [x, y].
     */
    public static HashMap backEventToMap(BackEvent backEvent) {
        HashMap hashMap = new HashMap(3);
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        hashMap.put("touchOffset", Float.isNaN(touchX) || Float.isNaN(touchY) ? null : Arrays.asList(Float.valueOf(touchX), Float.valueOf(touchY)));
        hashMap.put("progress", Float.valueOf(backEvent.getProgress()));
        hashMap.put("swipeEdge", Integer.valueOf(backEvent.getSwipeEdge()));
        return hashMap;
    }

    /**
     * Builds a tag-6 holder and fills its map under fixed keys that the getters below look up. The
     * getClass call on subtitleParserFactory throws NullPointerException when it is null.
     */
    public static TaggedHolder createCameraSettings(SubtitleParserFactory subtitleParserFactory, PluginBridge pluginBridge, Activity activity, CameraFactory cameraFactory, QualityLevel qualityLevel) {
        TaggedHolder taggedHolder = new TaggedHolder(6);
        subtitleParserFactory.getClass();
        HashMap hashMap = (HashMap) taggedHolder.value;
        hashMap.put("AUTO_FOCUS", new AutoFocusControl(pluginBridge, false));
        ExposureLockControl exposureLockControl = new ExposureLockControl(pluginBridge);
        exposureLockControl.currentSetting = ExposureLockMode.auto;
        hashMap.put("EXPOSURE_LOCK", exposureLockControl);
        ExposureOffsetControl exposureOffsetControl = new ExposureOffsetControl(pluginBridge);
        exposureOffsetControl.currentSetting = 0.0;
        hashMap.put("EXPOSURE_OFFSET", exposureOffsetControl);
        // The orientation control is created before the exposure and focus point controls because
        // both receive this same instance.
        SensorOrientationControl sensorOrientationControl = new SensorOrientationControl(pluginBridge, activity, cameraFactory);
        hashMap.put("SENSOR_ORIENTATION", sensorOrientationControl);
        hashMap.put("EXPOSURE_POINT", new ExposurePointControl(pluginBridge, sensorOrientationControl));
        FlashControl flashControl = new FlashControl(pluginBridge);
        flashControl.currentSetting = FlashMode2.auto;
        hashMap.put("FLASH", flashControl);
        hashMap.put("FOCUS_POINT", new FocusPointFeature(pluginBridge, sensorOrientationControl));
        hashMap.put("FPS_RANGE", new FpsRangeFeature(pluginBridge));
        hashMap.put("NOISE_REDUCTION", new NoiseReductionControl(pluginBridge));
        // The bridge's secondary value is parsed as a base-10 camera id; a non-numeric id stores
        // -1 and skips every profile lookup, so captureSize and previewSize stay unset.
        String str = (String) pluginBridge.secondary;
        ResolutionControl resolutionControl = new ResolutionControl(pluginBridge);
        int parseInt;
        try {
            parseInt = Integer.parseInt(str, 10);
            resolutionControl.cameraId = parseInt;
        } catch (NumberFormatException unused) {
            resolutionControl.cameraId = -1;
            parseInt = -1;
        }
        if (parseInt >= 0) {
            int sdkVersion = SdkInfo.version;
            EncoderProfiles.VideoProfile videoProfile = null;
            // On SDK 31 and up, the first video profile of the best EncoderProfiles is used and
            // the legacy field is cleared; otherwise, or when that profile is null, the legacy
            // CamcorderProfile supplies the size and the newer field is cleared, so only one
            // profile field is ever set.
            if (sdkVersion >= 31) {
                resolutionControl.recordingProfileLegacy = null;
                EncoderProfiles encoderProfiles = ResolutionControl.getBestAvailableCamcorderProfileForResolutionPreset(parseInt, qualityLevel);
                resolutionControl.recordingProfile = encoderProfiles;
                videoProfile = (EncoderProfiles.VideoProfile) encoderProfiles.getVideoProfiles().get(0);
            }
            if (videoProfile != null) {
                resolutionControl.captureSize = new Size(videoProfile.getWidth(), videoProfile.getHeight());
            } else {
                resolutionControl.recordingProfile = null;
                CamcorderProfile c2 = ResolutionControl.getBestAvailableCamcorderProfileForResolutionPresetLegacy(parseInt, qualityLevel);
                resolutionControl.recordingProfileLegacy = c2;
                resolutionControl.captureSize = new Size(c2.videoFrameWidth, resolutionControl.recordingProfileLegacy.videoFrameHeight);
            }
            // the preview is capped at the "high" preset
            int ordinal = qualityLevel.ordinal();
            QualityLevel high = QualityLevel.high;
            // For example, a level whose ordinal is above high's records with that level but
            // previews with high, while any level at or below high is used for both.
            if (ordinal > high.ordinal()) {
                qualityLevel = high;
            }
            EncoderProfiles.VideoProfile previewProfile;
            Size size;
            // The preview size follows the same order as the capture size: the SDK 31 profile when
            // present, else the legacy profile.
            if (sdkVersion >= 31 && (previewProfile = (EncoderProfiles.VideoProfile) ResolutionControl.getBestAvailableCamcorderProfileForResolutionPreset(parseInt, qualityLevel).getVideoProfiles().get(0)) != null) {
                size = new Size(previewProfile.getWidth(), previewProfile.getHeight());
            } else {
                CamcorderProfile legacyProfile = ResolutionControl.getBestAvailableCamcorderProfileForResolutionPresetLegacy(parseInt, qualityLevel);
                size = new Size(legacyProfile.videoFrameWidth, legacyProfile.videoFrameHeight);
            }
            resolutionControl.previewSize = size;
        }
        hashMap.put("RESOLUTION", resolutionControl);
        hashMap.put("ZOOM_LEVEL", new ZoomLevelControl(pluginBridge));
        return taggedHolder;
    }

    /**
     * Hands the pending items, or a new empty list when none were added, to ListUtils.dispatch and
     * then clears the field, so the next addPendingEntry starts a new list.
     */
    public void flushPendingItems() {
        PendingList pendingList = (PendingList) this.value;
        ArrayList arrayList = pendingList.pendingItems;
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        ListUtils.dispatch(pendingList, arrayList);
        ((PendingList) this.value).pendingItems = null;
    }

    /**
     * Calls the stored no-argument constructor; InstantiationException becomes a RuntimeException,
     * while a throwing constructor or an access error goes to ObjectGraphErrors.constructorFailed
     * or AccessErrors, and null is returned if those calls return.
     */
    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.value;
        try {
            return constructor.newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            ObjectGraphErrors.constructorFailed("Failed to invoke " + constructor + " with no args", e.getTargetException());
            return null;
        } catch (IllegalAccessException e) {
            AccessErrors.unexpectedIllegalAccess(e);
            return null;
        }
    }

    /**
     * Does the same as flushPendingItems: it dispatches the current or an empty list and then
     * nulls the field.
     */
    public void resetPendingList() {
        PendingList pendingList = (PendingList) this.value;
        ArrayList arrayList = pendingList.pendingItems;
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        ListUtils.dispatch(pendingList, arrayList);
        ((PendingList) this.value).pendingItems = null;
    }

    /**
     * Always logs the error, then posts an ErrorTask with code 4 to the renderer's event handler;
     * with no handler, the log entry is the only effect.
     */
    public void reportAudioSinkError(Exception exc) {
        Log3.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        MultiPurposeHolder multiPurposeHolder = ((MediaCodecAudioRenderer) this.value).eventDispatcher;
        Handler handler = (Handler) multiPurposeHolder.primary;
        if (handler != null) {
            handler.post(new ErrorTask(multiPurposeHolder, exc, 4));
        }
    }

    @Override
    public void setCallback(CallbackSlot callbackSlot) {
        this.value = callbackSlot;
    }

    /**
     * Reads the initialized flag and the offset under SntpClient.valueLock so the two values
     * match; before initialization, the offset becomes -9223372036854775807, one above
     * Long.MIN_VALUE. The manifest is then processed again with true.
     */
    public void syncClock() {
        long j;
        DashMediaSource dashMediaSource = (DashMediaSource) this.value;
        synchronized (SntpClient.valueLock) {
            j = SntpClient.isInitialized ? SntpClient.elapsedRealtimeOffsetMs : -9223372036854775807L;
        }
        dashMediaSource.elapsedRealtimeOffsetMs = j;
        dashMediaSource.processManifest(true);
    }

    /**
     * When the bridge has no EnumSetFactory, it returns without calling methodResult at all. Only
     * "Localization.getStringResource" is served: key is required and locale is optional, a
     * missing key reports "error" through the JSONException, and any other method gets
     * notImplemented.
     */
    @Override
    public void handleMethodCall(MultiPurposeHolder multiPurposeHolder, MethodResult methodResult) {
        PluginBridge pluginBridge = (PluginBridge) this.value;
        if (((EnumSetFactory) pluginBridge.secondary) == null) {
            return;
        }
        if (!((String) multiPurposeHolder.primary).equals("Localization.getStringResource")) {
            methodResult.notImplemented();
            return;
        }
        JSONObject jSONObject = (JSONObject) multiPurposeHolder.secondary;
        try {
            String string = jSONObject.getString("key");
            String string2 = jSONObject.has("locale") ? jSONObject.getString("locale") : null;
            methodResult.success(((EnumSetFactory) pluginBridge.secondary).getStringResource(string, string2));
        } catch (JSONException e) {
            methodResult.error("error", e.getMessage(), null);
        }
    }

    /**
     * Launches the SendEventTask (kind 6) with this and obj on the main dispatcher's scope and
     * returns without waiting for it.
     */
    public void dispatchAsync(Object obj) {
        TaskDispatcher coroutineContext2 = TaskDispatchers.background;
        Coroutines.launch(TaskDispatchers.main, null, null, new SendEventTask(this, obj, null, 6), 3);
    }

    /**
     * When true, it requests an MTU of 244 for the current device address (null when there is no
     * device) with the retry task, and does nothing if there is no BLE client. When false, it
     * reports an auth failure instead.
     */
    @Override
    public void setHighMtuEnabled(boolean z) {
        ScaleSyncDelegate scaleSyncDelegate = (ScaleSyncDelegate) this.value;
        if (z) {
            BluetoothGatt2 sdkConfig = scaleSyncDelegate.bleClient;
            if (sdkConfig != null) {
                DeviceInfo deviceInfo = scaleSyncDelegate.currentDevice;
                sdkConfig.requestMtu(deviceInfo != null ? deviceInfo.address : null, 244, scaleSyncDelegate.retryTask);
                return;
            }
            return;
        }
        scaleSyncDelegate.reportAuthFailed();
    }

    /**
     * Leaves edge-to-edge first so the window fits system windows again. The flags start at 5894
     * for an empty list and at 1798 otherwise, and each overlay clears bits: [TOP_OVERLAYS] gives
     * 1798 & ~4 = 1794, [BOTTOM_OVERLAYS] gives 1798 & ~0x202 = 1284, and both give 1280. A
     * repeated entry changes nothing because clearing a bit twice gives the same result.
     */
    public void applySystemUiOverlays(ArrayList list) {
        SystemUiHolder systemUiHolder = (SystemUiHolder) this.value;
        if (systemUiHolder.edgeToEdge) {
            systemUiHolder.edgeToEdge = false;
            WindowCompat.setDecorFitsSystemWindows(((Activity) systemUiHolder.activity).getWindow(), true);
        }
        int i;
        if (list.isEmpty()) {
            i = 5894;
        } else {
            i = 1798;
        }
        for (int i2 = 0; i2 < list.size(); i2++) {
            OverlayType overlayType = (OverlayType) list.get(i2);
            switch (overlayType) {
                case TOP_OVERLAYS:
                    i &= ~4;
                    break;
                case BOTTOM_OVERLAYS:
                    i &= ~0x202;
                    break;
                default:
                    break;
            }
        }
        systemUiHolder.systemUiVisibility = i;
        systemUiHolder.updateSystemUiOverlays();
    }

    /**
     * Any mode other than EDGE_TO_EDGE first restores decor fitting. Lean back, immersive and
     * immersive sticky store 1798, 3846 and 5894 and then call updateSystemUiOverlays.
     */
    public void setSystemUiMode(SystemUiMode systemUiMode) {
        SystemUiHolder systemUiHolder = (SystemUiHolder) this.value;
        Activity activity = (Activity) systemUiHolder.activity;
        if (systemUiMode != SystemUiMode.EDGE_TO_EDGE && systemUiHolder.edgeToEdge) {
            systemUiHolder.edgeToEdge = false;
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), true);
        }
        if (systemUiMode == SystemUiMode.LEAN_BACK) {
            systemUiHolder.systemUiVisibility = 1798;
        } else if (systemUiMode == SystemUiMode.IMMERSIVE) {
            systemUiHolder.systemUiVisibility = 3846;
        } else if (systemUiMode == SystemUiMode.IMMERSIVE_STICKY) {
            systemUiHolder.systemUiVisibility = 5894;
        } else if (systemUiMode == SystemUiMode.EDGE_TO_EDGE && Build.VERSION.SDK_INT >= 29) {
            systemUiHolder.edgeToEdge = true;
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
            SystemChromeStyle systemChromeStyle = (SystemChromeStyle) systemUiHolder.currentTheme;
            if (systemChromeStyle != null) {
                systemUiHolder.applyTheme(systemChromeStyle);
            }
            return;
        } else {
            return;
        }
        systemUiHolder.updateSystemUiOverlays();
    }

    /**
     * A missing or non-image MIME type gives create(0, ...). JPEG, WebP, BMP and PNG always give
     * 4, HEIC and HEIF give 4 from SDK 26, and AVIF gives 4 from SDK 34. Any other image type, or
     * an older SDK, gives 1; for example, image/avif on SDK 33 returns create(1, ...).
     */
    public int getImageFormatFlags(Format format) {
        String str = format.sampleMimeType;
        if (str != null && MimeTypes.isImage(str)) {
            String str2 = format.sampleMimeType;
            int i = Util.SDK_INT;
            str2.getClass();
            int c2 = -1;
            switch (str2) {
                case "image/avif":
                    c2 = 0;
                    break;
                case "image/heic":
                    c2 = 1;
                    break;
                case "image/heif":
                    c2 = 2;
                    break;
                case "image/jpeg":
                    c2 = 3;
                    break;
                case "image/webp":
                    c2 = 4;
                    break;
                case "image/bmp":
                    c2 = 5;
                    break;
                case "image/png":
                    c2 = 6;
                    break;
                default:
                    break;
            }
            switch (c2) {
                case 0:
                    if (i >= 34) {
                        return RendererCapabilities.create(4, 0, 0, 0);
                    }
                    break;
                case 1:
                case 2:
                    if (i >= 26) {
                        return RendererCapabilities.create(4, 0, 0, 0);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    return RendererCapabilities.create(4, 0, 0, 0);
                default:
                    break;
            }
            return RendererCapabilities.create(1, 0, 0, 0);
        }
        return RendererCapabilities.create(0, 0, 0, 0);
    }

    /**
     * Plays feedback on the activity's decor view. The three notification types act only on SDK 30
     * and up and are silent below it. WARNING_NOTIFICATION passes the same constant 3 as
     * MEDIUM_IMPACT.
     */
    public void performHaptic(HapticType hapticType) {
        View decorView = ((Activity) ((SystemUiHolder) this.value).activity).getWindow().getDecorView();
        switch (hapticType) {
            case STANDARD:
                decorView.performHapticFeedback(0);
                return;
            case LIGHT_IMPACT:
                decorView.performHapticFeedback(1);
                return;
            case MEDIUM_IMPACT:
                decorView.performHapticFeedback(3);
                return;
            case HEAVY_IMPACT:
                decorView.performHapticFeedback(6);
                return;
            case SELECTION_CLICK:
                decorView.performHapticFeedback(4);
                return;
            case SUCCESS_NOTIFICATION:
                if (Build.VERSION.SDK_INT >= 30) {
                    decorView.performHapticFeedback(16);
                    return;
                }
                return;
            case WARNING_NOTIFICATION:
                if (Build.VERSION.SDK_INT >= 30) {
                    decorView.performHapticFeedback(3);
                    return;
                }
                return;
            case ERROR_NOTIFICATION:
                if (Build.VERSION.SDK_INT >= 30) {
                    decorView.performHapticFeedback(17);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Runs the function right away on the calling thread and wraps its result in an
     * already-completed future, so an exception from apply reaches the caller instead of the
     * future.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        return ResultFactory.immediateFuture(((Function) this.value).apply(obj));
    }

    /**
     * This method, getRowStride2 and getBuffer2 expect an Image.Plane in value and return its
     * values directly.
     */
    @Override
    public int getPixelStride2() {
        return ((Image.Plane) this.value).getPixelStride();
    }

    @Override
    public int getRowStride2() {
        return ((Image.Plane) this.value).getRowStride();
    }

    /**
     * Intentionally does nothing when the active state changes.
     */
    @Override
    public void onActiveChanged(boolean z) {
    }

    /**
     * A different string is handled at once, and the timestamp and prefix are updated before
     * routing, even for frames that routing later drops. A 40-character frame is first passed
     * through trimTimestamp. "F200" posts a ResultTask with code 16 before the length routing
     * runs. For the V2 protocol, a length of 34 shows the unbound warning, 36 or 40 goes to
     * onDataReceived, and any other length goes to parseFrame.
     */
    public void onDeviceIdentified(String str, DeviceInfo deviceInfo) {
        deviceInfo.getClass();
        DeviceDataParser deviceDataParser = (DeviceDataParser) this.value;
        Handler handler = deviceDataParser.mainHandler;
        // the same frame is handled again only after 2.5 seconds
        if (!deviceDataParser.lastFrame.equals(str) || System.currentTimeMillis() - deviceDataParser.timestamp > 2500) {
            deviceDataParser.timestamp = System.currentTimeMillis();
            deviceDataParser.lastFrame = str;
            if (deviceInfo.protocolType == ProtocolType.PPDeviceProtocolTypeV2) {
                if (str.length() == 40) {
                    str = AudioConfigUtil.trimTimestamp(str);
                }
                if (str.equals("F200")) {
                    handler.post(new ResultTask(deviceDataParser, deviceInfo, 16));
                } else {
                    str.equals("F100");
                }
                if (str.length() == 34) {
                    DeviceDataParser.showUnboundWarning(str);
                    return;
                } else if (str.length() == 36 || str.length() == 40) {
                    deviceDataParser.onDataReceived(str, deviceInfo);
                    return;
                } else {
                    deviceDataParser.parseFrame(str, deviceInfo);
                    return;
                }
            }
            // Other protocols route by prefix after lower-casing: "cf" and "ce" frames use the
            // same length rules but fall back to parseCompactFrame. A frame with neither prefix,
            // such as "F200" itself, gets no routing.
            if (str.length() == 40) {
                str = AudioConfigUtil.trimTimestamp(str);
            }
            if (str.equals("F200")) {
                handler.post(new ResultTask(deviceDataParser, deviceInfo, 16));
            } else {
                str.equals("F100");
            }
            Locale locale = Locale.getDefault();
            locale.getClass();
            String lowerCase = str.toLowerCase(locale);
            lowerCase.getClass();
            if (StringUtils.startsWithOptionalCase(lowerCase, "cf", false)) {
                if (str.length() == 34) {
                    DeviceDataParser.showUnboundWarning(str);
                    return;
                } else if (str.length() == 36 || str.length() == 40) {
                    deviceDataParser.onDataReceived(str, deviceInfo);
                    return;
                } else {
                    deviceDataParser.parseCompactFrame(str, deviceInfo);
                    return;
                }
            }
            Locale locale2 = Locale.getDefault();
            locale2.getClass();
            String lowerCase2 = str.toLowerCase(locale2);
            lowerCase2.getClass();
            if (StringUtils.startsWithOptionalCase(lowerCase2, "ce", false)) {
                if (str.length() != 34) {
                    if (str.length() == 36 || str.length() == 40) {
                        deviceDataParser.onDataReceived(str, deviceInfo);
                        return;
                    } else {
                        deviceDataParser.parseCompactFrame(str, deviceInfo);
                        return;
                    }
                }
                DeviceDataParser.showUnboundWarning(str);
            }
        }
    }

    /**
     * Reconnects to the device list held by SharedDefaults.DEFAULT with a null second argument.
     */
    @Override
    public void requestReconnect() {
        ((BleController) this.value).reconnect((ArrayList) SharedDefaults.DEFAULT.deviceList, null);
    }

    @Override
    public ByteBuffer getBuffer2() {
        return ((Image.Plane) this.value).getBuffer();
    }

    /**
     * Tag 10 builds a new CameraFactory from the held context on every call. Other tags delegate
     * to the stored provider, and when none is set they call ObjectGraphErrors.illegalState() and
     * return null if that returns.
     */
    @Override
    public Object get() {
        switch (this.type) {
            case 10:
                ContextHolder contextHolder = (ContextHolder) this.value;
                Context context = (Context) contextHolder.value;
                return new CameraFactory(context, new ReminderScheduler(28), new LoggerFactory(26), 18);
            default:
                DependencyProvider provider = (DependencyProvider) this.value;
                Object obj;
                if (provider != null) {
                    obj = provider.get();
                } else {
                    ObjectGraphErrors.illegalState();
                    obj = null;
                }
                return obj;
        }
    }

    /**
     * For tags 5 and 14, only PP_SEND_SUCCESS sends "0A0102" through the delegate, and every other
     * state is ignored.
     */
    @Override
    public void onConnectionStateChanged(ConnectionState connectionState) {
        switch (this.type) {
            case 5:
                if (connectionState == ConnectionState.PP_SEND_SUCCESS) {
                    ((BorreDelegate) this.value).sendCommand("0A0102");
                    return;
                }
                return;
            case 14:
                if (connectionState == ConnectionState.PP_SEND_SUCCESS) {
                    ((DorreDelegate) this.value).sendCommand("0A0102");
                    return;
                }
                return;
            // For other tags, every state change refreshes the cache, clears request 0 and
            // disconnects the session's device address (null with no device). The client is read
            // again before each step, and a step is skipped while it is null.
            default:
                ConnectableDevice connectableDevice = (ConnectableDevice) this.value;
                SdkConfig sdkConfig = ConnectionManager.client;
                String str = null;
                if (sdkConfig != null) {
                    DeviceInfo deviceInfo = connectableDevice.device;
                    sdkConfig.refreshCache(deviceInfo != null ? deviceInfo.address : null);
                }
                SdkConfig sdkConfig2 = ConnectionManager.client;
                if (sdkConfig2 != null) {
                    DeviceInfo deviceInfo2 = connectableDevice.device;
                    sdkConfig2.clearRequest(deviceInfo2 != null ? deviceInfo2.address : null, 0);
                }
                SdkConfig sdkConfig3 = ConnectionManager.client;
                if (sdkConfig3 != null) {
                    DeviceInfo deviceInfo3 = connectableDevice.device;
                    sdkConfig3.disconnect(deviceInfo3 != null ? deviceInfo3.address : str);
                    return;
                }
                return;
        }
    }

    /**
     * The level is applied only when z is true; false leaves the controller unchanged.
     */
    public void applyLevel(int i, boolean z) {
        Controller controller = (Controller) this.value;
        if (z) {
            controller.setLevel(i);
        } else {
            controller.getClass();
        }
    }

    /**
     * Holds the lock on this while it generates key data, builds the key and appends it, so a
     * concurrent addKey cannot reuse the id that newKey checked. The lock is reentrant, which lets
     * newKey take it again.
     */
    public void addKey(KeyTemplate keyTemplate) throws GeneralSecurityException {
        synchronized (this) {
            KeysetKey newKey = newKey(Registry.newKeyData(keyTemplate), keyTemplate.getOutputPrefixType());
            InPlaceMessageBuilder builder = (KeysetBuilder) this.value;
            builder.copyOnWrite();
            Keyset.addKey((Keyset) builder.instance, newKey);
        }
    }

    /**
     * Draws random ids until hasKeyId reports one not yet in the keyset, then rejects
     * UNKNOWN_PREFIX after drawing. The key is built ENABLED with the given data, id and prefix
     * type.
     */
    public synchronized KeysetKey newKey(KeyData keyData, OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        int keyId;
        KeysetKey key;
        synchronized (this) {
            // draw ids until one is not used by the keyset yet
            keyId = KeyHelpers.randomKeyId();
            while (hasKeyId(keyId)) {
                keyId = KeyHelpers.randomKeyId();
            }
            if (outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException("unknown output prefix type");
            }
            InPlaceMessageBuilder builder = KeysetKey.newBuilder();
            builder.copyOnWrite();
            KeysetKey.setKeyData((KeysetKey) builder.instance, keyData);
            builder.copyOnWrite();
            KeysetKey.setKeyId((KeysetKey) builder.instance, keyId);
            KeyStatusType keyStatusType = KeyStatusType.ENABLED;
            builder.copyOnWrite();
            KeysetKey.setStatus((KeysetKey) builder.instance, keyStatusType);
            builder.copyOnWrite();
            KeysetKey.setOutputPrefixType((KeysetKey) builder.instance, outputPrefixType);
            key = (KeysetKey) builder.build();
        }
        return key;
    }

    /**
     * Returns null when the clipboard is empty, when there is no primary clip, or when a format
     * other than PLAIN_TEXT is asked for. Only the first item is read: its text if present,
     * otherwise a content URI.
     */
    public CharSequence getClipboardText(ClipboardContentFormat format) {
        Activity activity = (Activity) ((SystemUiHolder) this.value).activity;
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
        boolean hasPrimaryClip = clipboardManager.hasPrimaryClip();
        CharSequence text = null;
        try {
            if (!hasPrimaryClip) {
                return null;
            }
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip == null || format != null && format != ClipboardContentFormat.PLAIN_TEXT) {
                return null;
            }
            ClipData.Item itemAt = primaryClip.getItemAt(0);
            text = itemAt.getText();
            if (text != null) {
                return text;
            }
            Uri uri = itemAt.getUri();
            if (uri == null) {
                Log.w("PlatformPlugin", "Clipboard item contained no textual content nor a URI to retrieve it from.");
                return null;
            }
            String scheme = uri.getScheme();
            if (!scheme.equals("content")) {
                Log.w("PlatformPlugin", "Clipboard item contains a Uri with scheme '" + scheme + "'that is unhandled.");
                return null;
            }
            AssetFileDescriptor descriptor = activity.getContentResolver().openTypedAssetFileDescriptor(uri, "text/*", null);
            CharSequence coercedText = itemAt.coerceToText(activity);
            if (descriptor == null) {
                return coercedText;
            }
            // a failing close still hands back the text read before it
            text = coercedText;
            descriptor.close();
            return coercedText;
        } catch (SecurityException e) {
            Log.w("PlatformPlugin", "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview", e);
            return null;
        } catch (FileNotFoundException e) {
            Log.w("PlatformPlugin", "Clipboard text was unable to be received from content URI.");
            return null;
        } catch (IOException e) {
            Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.", e);
            return text;
        }
    }

    /**
     * This getter and the ones below read the keys filled by createCameraSettings; a missing key,
     * as in a map built any other way, makes requireNonNull throw NullPointerException.
     */
    public ExposureOffsetControl getExposureOffsetControl() {
        CameraFeature cameraFeature = (CameraFeature) ((HashMap) this.value).get("EXPOSURE_OFFSET");
        Objects.requireNonNull(cameraFeature);
        return (ExposureOffsetControl) cameraFeature;
    }

    /**
     * Drops the reference to the held value so it is no longer reachable from this holder.
     */
    @Override
    public void onCancel() {
        this.value = null;
    }

    public ExposurePointControl getExposurePointControl() {
        CameraFeature cameraFeature = (CameraFeature) ((HashMap) this.value).get("EXPOSURE_POINT");
        Objects.requireNonNull(cameraFeature);
        return (ExposurePointControl) cameraFeature;
    }

    public FocusPointFeature getFocusPointControl() {
        CameraFeature cameraFeature = (CameraFeature) ((HashMap) this.value).get("FOCUS_POINT");
        Objects.requireNonNull(cameraFeature);
        return (FocusPointFeature) cameraFeature;
    }

    /**
     * Builds a snapshot of the current keyset from the builder and converts it into info, holding
     * the same lock as addKey.
     */
    public synchronized KeysetInfo getKeysetInfo() {
        return KeysetInfo.of((Keyset) ((KeysetBuilder) this.value).build());
    }

    public ResolutionControl getResolutionControl() {
        CameraFeature cameraFeature = (CameraFeature) ((HashMap) this.value).get("RESOLUTION");
        Objects.requireNonNull(cameraFeature);
        return (ResolutionControl) cameraFeature;
    }

    public SensorOrientationControl getSensorOrientationControl() {
        CameraFeature cameraFeature = (CameraFeature) ((HashMap) this.value).get("SENSOR_ORIENTATION");
        Objects.requireNonNull(cameraFeature);
        return (SensorOrientationControl) cameraFeature;
    }

    public ZoomLevelControl getZoomLevelControl() {
        CameraFeature cameraFeature = (CameraFeature) ((HashMap) this.value).get("ZOOM_LEVEL");
        Objects.requireNonNull(cameraFeature);
        return (ZoomLevelControl) cameraFeature;
    }

    /**
     * Tries each provider that is installed under the two names, in the order listed, and returns
     * the first that createProvider accepts; exceptions are caught and the next provider is tried.
     * When none is installed or all fail, createProvider is called with a null provider, and any
     * exception from that call goes to the caller.
     */
    @Override
    public Object newCryptoInstance(String str) {
        Provider provider;
        ProviderFactory providerFactory = (ProviderFactory) this.value;
        // preferred providers first, then the platform default
        String[] strArr = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 2; i++) {
            Provider provider2 = Security.getProvider(strArr[i]);
            if (provider2 != null) {
                arrayList.add(provider2);
            }
        }
        Iterator it = arrayList.iterator();
        Exception e = null;
        while (it.hasNext()) {
            provider = (Provider) it.next();
            try {
                return providerFactory.createProvider(str, provider);
            } catch (Exception e2) {
                if (e == null) {
                    e = e2;
                }
            }
        }
        return providerFactory.createProvider(str, null);
    }

    /**
     * Scans the keys currently in the keyset builder and returns true on the first key whose id
     * equals i; for example, with key ids 7 and 12, an argument of 12 gives true and 5 gives
     * false.
     */
    public synchronized boolean hasKeyId(int i) {
        boolean z;
        Iterator it = Collections.unmodifiableList(((Keyset) ((KeysetBuilder) this.value).instance).getKeyList()).iterator();
        do {
            z = true;
            if (!it.hasNext()) {
                return false;
            }
        } while (((KeysetKey) it.next()).getKeyId() != i);
        return z;
    }

    /**
     * Creates the pending list on first use and appends the model; flushPendingItems or
     * resetPendingList later dispatch and clear it.
     */
    public void addPendingEntry(BodyBaseModel bodyBaseModel, String str) {
        PendingList pendingList = (PendingList) this.value;
        if (pendingList.pendingItems == null) {
            pendingList.pendingItems = new ArrayList();
        }
        ArrayList arrayList = pendingList.pendingItems;
        if (arrayList != null) {
            arrayList.add(bodyBaseModel);
        }
    }

    /**
     * Leaves value null; assignIfUnset relies on that null to store its provider.
     */
    public TaggedHolder(int i, boolean z) {
        this.type = i;
    }

    /**
     * Stores the caller's object as-is, so the object must be of the class that the later calls
     * cast value to.
     */
    public TaggedHolder(int i, Object obj) {
        this.type = i;
        this.value = obj;
    }

    /**
     * Tag 23 registers the mouse cursor channel with a handler that refers back to this and leaves
     * value null. Every other tag registers the back gesture channel, keeps that channel in value
     * and handles its calls with a HealthAlertStore.
     */
    public TaggedHolder(MessageChannelHost flutterBinaryMessenger, int i) {
        this.type = i;
        switch (i) {
            case 23:
                ConnectionHolder connectionHolder = new ConnectionHolder(18, this);
                new MethodChannel(flutterBinaryMessenger, "flutter/mousecursor", ContinuationInterceptorKey.defaultKey).setMethodCallHandler(connectionHolder);
                return;
            default:
                HealthAlertStore healthAlertStore = new HealthAlertStore(17);
                MethodChannel methodChannel = new MethodChannel(flutterBinaryMessenger, "flutter/backgesture", ContinuationInterceptorKey.defaultKey);
                this.value = methodChannel;
                methodChannel.setMethodCallHandler(healthAlertStore);
                return;
        }
    }

    /**
     * The tag is always 29 whatever i is, and only the UUID is kept as value.
     */
    public TaggedHolder(UUID uuid, int i, byte[] bArr) {
        this.type = 29;
        this.value = uuid;
    }

    @Override
    public Options getFactory() {
        throw null;
    }
}
