/*
 * Holds many unrelated helpers in one class. The four untyped fields first, second, third and
 * fourth mean something different for each constructor, and kind records which constructor ran.
 * Every method casts those fields to the types its own constructor stored, so calling a method on
 * an instance built for another role fails with a ClassCastException or a null access. The roles
 * include camera capture pipeline setup and teardown, runtime permission status and requests over
 * a method channel, an audio recorder registry, audio focus and routing, BLE messaging, weighted
 * candidate picking with expiring exclusions, key and HMAC parameter validation, frame event
 * forwarding with timestamp adjustment, and decoding of palette-based bitmap subtitle segments.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.LocaleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;

import com.norvinex.yima_flutter.MainActivity;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class PluginController implements FrameCallback, FrameEventListener, Converter, ByteStreamDecoder, StatusListener {
    /**
     * Set once by each constructor to name the instance's role. onMethodCall reads it to choose a
     * dispatch: 14 serves the recorder channel and every other value serves the permission
     * channel.
     */
    public final int kind;
    /**
     * Role-dependent slots whose contents are set by the constructor used. They are public and
     * mutable, and several methods replace them later: third is cleared by release and
     * finishRequest, fourth by cancelTimeout, and updateFlags swaps second and third for new
     * sinks.
     */
    public Object third;
    public Object fourth;
    public Object first;
    public Object second;
    /**
     * The BLE messaging role posts its delayed writes here; it is a WorkHandler on the main
     * looper.
     */
    public final Object mainHandler = new WorkHandler(Looper.getMainLooper());

    /**
     * Builds a capture pipeline from an image configuration. first keeps the config, second a
     * CaptureNodeHolder, third a Controller with quirk flags and fourth the CaptureConfig. When z
     * is true, a source from ImageFactory.createImage replaces the image readers and the primary
     * output uses source callback mode 1 instead of 0.
     */
    public PluginController(ImageConfig imageConfig, Size size, CameraCharacteristics cameraCharacteristics, boolean z) {
        this.kind = 11;
        ThreadChecks.check();
        this.first = imageConfig;
        OptionUnpacker optionUnpacker = (OptionUnpacker) imageConfig.getOption(OptionKeys.UNPACKER_OPTION, null);
        // The config must carry an option unpacker. Without one, the error reporter gets the
        // description option, or the config's toString when no description is set. If the reporter
        // returns, throw null ends construction with a NullPointerException.
        if (optionUnpacker == null) {
            String configObject = imageConfig.toString();
            ErrorReporter2.failStateMessage("Implementation is missing option unpacker for ", (String) imageConfig.getOption(TagKeys.DESCRIPTION_OPTION, configObject));
            throw null;
        }
        OptionsBuilder optionsBuilder = new OptionsBuilder();
        // The config is unpacked into a local builder that is frozen and not kept, so it only
        // serves to run the unpacker.
        optionUnpacker.unpack(imageConfig, optionsBuilder);
        optionsBuilder.freeze();
        boolean z2 = false;
        CaptureNodeHolder captureNode = new CaptureNodeHolder(14, false);
        this.second = captureNode;
        ThreadPoolHandle threadPool = ThreadPools.serial();
        // The IO executor falls back to the serial pool when the config has no override. A null
        // stored under the key still fails requireNonNull.
        Executor executor = (Executor) imageConfig.getOption(IoExecutorOption.IO_EXECUTOR_KEY, threadPool);
        Objects.requireNonNull(executor);
        QuirkRegistry quirkRegistry = QuirkRegistries.DEFAULT_QUIRKS;
        Controller controller = new Controller(0);
        if (QuirkRegistries.DEFAULT_QUIRKS.get(LowMemoryQuirk.class) != null) {
            new CameraExecutor(executor);
        }
        // Records the quirk registry and whether the JPEG metadata quirk is present, so later code
        // can read both through third.
        controller.registry = quirkRegistry;
        controller.jpegQuirk = quirkRegistry.contains(IncorrectJpegMetadataQuirk.class);
        this.third = controller;
        ArrayList arrayList = new ArrayList();
        // With the multi-surface flag set, both format 32 and format 256 are listed. formats then
        // has two entries, and a secondary reader and surface are created below.
        if (((Integer) imageConfig.getOption(CaptureOptions.MULTI_SURFACE_FLAG, Integer.valueOf(0))).intValue() != 0) {
            arrayList.add(32);
            arrayList.add(256);
        } else {
            // Otherwise a single format is chosen. The explicit target format wins. If there is
            // none, a format option of exactly 4101 or 32 is kept and anything else becomes 256;
            // for example, a format option of 35 ends up as 256.
            Integer targetFormat = (Integer) imageConfig.getOption(ImageConfig.TARGET_FORMAT_OPTION, null);
            int intValue;
            if (targetFormat != null) {
                intValue = targetFormat;
            } else {
                Integer intFormat = (Integer) imageConfig.getOption(CaptureOptions.FORMAT_OPTION, null);
                intValue = intFormat != null && intFormat.intValue() == 4101 ? 4101
                        : intFormat != null && intFormat.intValue() == 32 ? 32 : 256;
            }
            arrayList.add(intValue);
        }
        int format = imageConfig.getFormat();
        // A fallback option is rejected through Checker.failUnsupported, and throw null stops
        // construction if that call returns.
        if (imageConfig.getOption(ImageConfig.FALLBACK_OPTION, null) != null) {
            Checker.failUnsupported();
            throw null;
        }
        OutputHolder outputHandle = new OutputHolder();
        OutputHolder outputHandle2 = new OutputHolder();
        // Both output holders start empty. They are wired to source callbacks at the end, after
        // the surfaces exist.
        CaptureConfig captureConfig = new CaptureConfig(size, format, arrayList, z, outputHandle, outputHandle2);
        this.fourth = captureConfig;
        // A node cannot be reused: its input and primary reprocessor must both still be unset, or
        // the state check fails.
        StateChecks.checkState("CaptureNode does not support recreation yet.", (CaptureConfig) captureNode.input == null && (ReprocessorFactory) captureNode.primary == null);
        captureNode.input = captureConfig;
        SurfaceSettings surfaceSettings = new SurfaceSettings();
        // Two listed formats mean two surfaces are needed.
        boolean z3 = arrayList.size() > 1;
        ImageSource imageSource;
        ImageReaderImpl imageReaderImpl;
        SourceCallback sourceCallback;
        // Without z, each surface gets an ImageReaderImpl with 4 buffers. In the two-format case
        // the primary reader always uses format 256 and the secondary format 32, whatever the
        // format variable holds. Each reader's producer is registered with surfaceSettings.
        if (!z) {
            ImageReaderImpl primaryReader;
            if (z3) {
                primaryReader = new ImageReaderImpl(size.getWidth(), size.getHeight(), 256, 4);
                imageSource = primaryReader;
                ResourceTracker.track(surfaceSettings, primaryReader.producer);
                imageReaderImpl = new ImageReaderImpl(size.getWidth(), size.getHeight(), 32, 4);
                ResourceTracker.track(surfaceSettings, imageReaderImpl.producer);
            } else {
                primaryReader = new ImageReaderImpl(size.getWidth(), size.getHeight(), format, 4);
                imageSource = primaryReader;
                ResourceTracker.track(surfaceSettings, primaryReader.producer);
                imageReaderImpl = null;
            }
            z2 = false;
            sourceCallback = new SourceCallback(0, captureNode);
        } else {
            // With z, one ImageReaderImpl wraps the created reader and no secondary reader exists,
            // so the secondary block below is skipped.
            imageSource = new ImageReaderImpl(ImageFactory.createImage(size.getWidth(), size.getHeight(), format, 4));
            sourceCallback = new SourceCallback(1, captureNode);
            imageReaderImpl = null;
        }
        Surface surface = imageSource.getSurface();
        Objects.requireNonNull(surface);
        // The primary surface output may be bound only once. A second binding on the same config
        // fails this check.
        StateChecks.checkState("The surface is already set.", captureConfig.surfaceOutput == null);
        captureConfig.surfaceOutput = new SurfaceOutput(surface, size, format);
        // The node's primary reprocessor wraps the source, and image-available callbacks are
        // delivered on the main executor.
        captureNode.primary = new ReprocessorFactory(imageSource);
        imageSource.setListener(new ImageAvailableListener(captureNode), ThreadPools.main());
        // z2 is false at this point, so the check passes only while no secondary output has been
        // set. The secondary reader then gets its own reprocessor and listener on the main
        // executor.
        if (z3 && imageReaderImpl != null) {
            Surface surface2 = imageReaderImpl.getSurface();
            StateChecks.checkState("The secondary surface is already set.", captureConfig.secondaryOutput == null ? true : z2);
            captureConfig.secondaryOutput = new SurfaceOutput(surface2, size, format);
            captureNode.secondary = new ReprocessorFactory(imageReaderImpl);
            imageReaderImpl.setListener(new ImageAvailableListener(captureNode), ThreadPools.main());
        }
        // The holders are wired last. The first output gets the mode chosen above (0 for readers,
        // 1 for the created image), and the second output always gets mode 2.
        outputHandle.output = sourceCallback;
        outputHandle2.output = new SourceCallback(2, captureNode);
        IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) ((QuirkRegistry) controller.registry)
                .get(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * Deletes every entry whose Long value, an expiry time, is at or before j. Keys are collected
     * first and removed in a second pass, because removing while iterating entrySet would throw
     * ConcurrentModificationException. For example, with j 100 the map {a: 100, b: 101} keeps only
     * b. Values must be non-null Longs.
     */
    public static void removeExpired(long j, HashMap hashMap) {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (((Long) entry.getValue()).longValue() <= j) {
                arrayList.add(entry.getKey());
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            hashMap.remove(arrayList.get(i));
        }
    }

    // permissionsFor under the name MainActivity calls it by.
    public static String[] permissionsForKind(String str) {
        return permissionsFor(str);
    }

    /**
     * Maps a feature name to the Android permissions it needs on the running SDK level. An empty
     * array means nothing has to be requested. Unknown names, including photos and
     * backgroundRefresh from the status list, also give an empty array.
     */
    public static String[] permissionsFor(String str) {
        int iSdk = Build.VERSION.SDK_INT;
        switch (str) {
            case "camera":
                return new String[]{"android.permission.CAMERA"};
            case "microphone":
                return new String[]{"android.permission.RECORD_AUDIO"};
            case "location":
                return new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            case "bluetooth":
                // Bluetooth needs scan and connect from API 31, fine location on API 29 and 30,
                // and coarse location below 29. For example, API 30 yields only
                // ACCESS_FINE_LOCATION.
                return iSdk >= 31 ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"} : iSdk >= 29 ? new String[]{"android.permission.ACCESS_FINE_LOCATION"} : new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
            case "motion":
                // The motion and notification runtime permissions exist only from API 29 and API
                // 33. Below those levels nothing is requested.
                return iSdk >= 29 ? new String[]{"android.permission.ACTIVITY_RECOGNITION"} : new String[0];
            case "notifications":
                return iSdk >= 33 ? new String[]{"android.permission.POST_NOTIFICATIONS"} : new String[0];
            default:
                return new String[0];
        }
    }

    /**
     * Completes a timed operation at most once. The shared flag blocks any later call. Then fourth
     * is cleared, the timeout runnable is removed from the Handler in second, and the completion
     * callback runs. timeoutHandle must already hold the runnable; otherwise the null reporter is
     * called with onTimeout.
     */
    public static final void cancelTimeout(BooleanHolder booleanHolder, PluginController pluginController, ValueHolder timeoutHandle, TimeoutCallback timeoutCallback) {
        if (booleanHolder.value) {
            return;
        }
        // The flag is set before anything else, so a call made again from inside onComplete
        // returns at once.
        booleanHolder.value = true;
        pluginController.fourth = null;
        Handler handler = (Handler) pluginController.second;
        Object obj = timeoutHandle.value;
        if (obj == null) {
            ObjectsUtil.failNull("onTimeout");
            throw null;
        }
        handler.removeCallbacks((Runnable) obj);
        timeoutCallback.onComplete();
    }

    /**
     * Undoes activateAudio on the session in third, and does nothing when the session is inactive.
     * It marks the session inactive, abandons focus, turns SCO off if the config manages
     * Bluetooth, and restores the mode and speakerphone state saved on the first activation. Each
     * restore step depends on a config flag, so the same config used to activate should be passed.
     */
    public void restoreAudioState(AudioConfig audioConfig) {
        AudioSession audioSession = (AudioSession) this.third;
        AudioManager audioManager = audioSession.audioManager;
        if (audioSession.active) {
            audioSession.active = false;
            audioSession.abandonFocus();
            if (audioConfig.manageBluetooth) {
                audioSession.setBluetoothSco(false);
            }
            int i = audioConfig.audioManagerMode;
            // A mode of 0 means the config never changed the mode, so the saved mode is left
            // alone.
            if (i != 0) {
                audioManager.setMode(audioSession.savedMode);
            }
            if (audioConfig.speakerphone) {
                audioManager.setSpeakerphoneOn(audioSession.savedSpeakerphone);
            }
        }
    }

    /**
     * Resolves a permission request for a feature name through completionCallback. Statuses a
     * prompt cannot change are answered at once: granted, unsupported, and denied without a
     * rationale. Only notDetermined, or denied with a rationale, goes on to a request.
     */
    public void requestPermission(String str, CompletionCallback completionCallback) {
        Activity activity = (Activity) this.first;
        String strCheckPermissionStatus = checkPermissionStatus(str);
        if (!strCheckPermissionStatus.equals("notDetermined") && (!strCheckPermissionStatus.equals("denied") || !shouldShowRationale(str))) {
            completionCallback.complete(strCheckPermissionStatus);
            return;
        }
        // Only one request may be pending, and it is held in third. A second concurrent call, or a
        // call on a finishing or destroyed activity, completes with unknown.
        if ((PendingRequest) this.third == null && !activity.isFinishing() && !activity.isDestroyed()) {
            // The request is stored before launching so that finishRequest can match the result
            // against it.
            PendingRequest pendingRequest = new PendingRequest(str, completionCallback);
            this.third = pendingRequest;
            String[] strArrPermissionsFor = permissionsFor(str);
            try {
                // Bluetooth goes through RingBridge instead of the standard request. When no
                // bridge instance exists, the handler fails with the code
                // RING_ACTIVITY_UNAVAILABLE and a message extended by
                // ReminderScheduler.permissionHint.
                if (str.equals("bluetooth")) {
                    BluetoothRequestHandler bluetoothRequestHandler = new BluetoothRequestHandler(this, pendingRequest, str);
                    RingBridge ringBridge = RingBridge.instance;
                    if (ringBridge == null) {
                        bluetoothRequestHandler.fail("RING_ACTIVITY_UNAVAILABLE",
                                "\u8bf7\u6253\u5f00\u793a\u4f8b\u5e94\u7528\u540e\u6388\u4e88".concat(ReminderScheduler.permissionHint()), null);
                        return;
                    }
                    ringBridge.handleRequest(bluetoothRequestHandler);
                    return;
                }
                if (str.equals("notifications")) {
                    NotificationPermissionRequester.request(activity);
                    return;
                } else {
                    // Everything else asks the platform for all permissions of the feature, and
                    // the result comes back to the activity tagged with request code 8104.
                    PermissionCompat.requestPermissions(activity, strArrPermissionsFor, 8104);
                    return;
                }
            } catch (IllegalStateException | SecurityException e) {
                finishRequest(pendingRequest, "unknown");
                return;
            }
        }
        completionCallback.complete("unknown");
    }

    /**
     * Picks one of the fresh candidates of the best priority, at random by weight, and remembers the
     * choice for the same group of candidates.
     */
    public Candidate pickWeightedCandidate(List list) {
        // third caches choices under the list of (id, weight) pairs of the leading group. The same
        // group therefore gets the same pick for as long as that entry stays in the map.
        Map map = (HashMap) this.third;
        ArrayList arrayListFilterFreshCandidates = filterFreshCandidates(list);
        // With zero or one fresh candidate no draw is needed, and firstOrDefault gives null for an
        // empty list.
        if (arrayListFilterFreshCandidates.size() < 2) {
            return (Candidate) CollectionPicker.firstOrDefault(arrayListFilterFreshCandidates, null);
        }
        // After sorting with CandidateComparator(1), the loop collects the leading run of
        // candidates that share the first one's priority. It stops at the first candidate with a
        // different priority.
        Collections.sort(arrayListFilterFreshCandidates, new CandidateComparator(1));
        ArrayList arrayList = new ArrayList();
        int i = ((Candidate) arrayListFilterFreshCandidates.get(0)).priority;
        int i2 = 0;
        while (i2 < arrayListFilterFreshCandidates.size()) {
            Candidate candidate = (Candidate) arrayListFilterFreshCandidates.get(i2);
            if (i != candidate.priority) {
                // A leading run of just one candidate is returned directly, with no draw and no
                // cache entry.
                if (arrayList.size() == 1) {
                    return (Candidate) arrayListFilterFreshCandidates.get(0);
                }
                break;
            }
            arrayList.add(new Pair(candidate.id, Integer.valueOf(candidate.weight)));
            i2++;
        }
        // The cache key compares ids and weights in sorted order, so a candidate whose weight has
        // changed forms a new group and causes a new draw.
        Candidate candidate2 = (Candidate) map.get(arrayList);
        if (candidate2 != null) {
            return candidate2;
        }
        // Sums the group's weights. Random.nextInt needs a positive bound, so a group whose
        // weights total zero throws IllegalArgumentException.
        List listSubList = arrayListFilterFreshCandidates.subList(0, arrayList.size());
        int i3 = 0;
        for (int j = 0; j < listSubList.size(); j++) {
            i3 += ((Candidate) listSubList.get(j)).weight;
        }
        // Draws a point in [0, total) and walks the running sum. With weights 3 and 1, draws 0 to
        // 2 pick the first candidate and draw 3 picks the second, a 3 to 1 chance.
        int iNextInt = ((Random) this.fourth).nextInt(i3);
        int i4 = 0;
        int k = 0;
        while (true) {
            if (k >= listSubList.size()) {
                // Used only if the running sum never passes the draw; the last candidate of the
                // group is taken then.
                candidate2 = (Candidate) CollectionPicker.last(listSubList);
                break;
            }
            Candidate candidate4 = (Candidate) listSubList.get(k);
            i4 += candidate4.weight;
            if (iNextInt < i4) {
                candidate2 = candidate4;
                break;
            }
            k++;
        }
        // The pick is stored under the group key, so later calls with the same ids and weights
        // return it without drawing again.
        map.put(arrayList, candidate2);
        return candidate2;
    }

    /**
     * Encodes the value with the encoder in third and sends it on the channel named in first,
     * through the host in second. A reply handler wrapping this instance is created only when a
     * listener is given.
     */
    public void sendCallback(Object obj, ReplyListener callback) {
        MessageEncoder encoder = (MessageEncoder) this.third;
        ((MessageChannelHost) this.second).send((String) this.first, encoder.encode(obj),
                callback == null ? null : reply -> callback.reply(encoder.decodeMessage(reply)));
    }

    /**
     * Dispatches a method-channel call by kind. Kind 14 serves the audio recorder channel, and any
     * other kind serves the runtime-permission channel backed by the activity in first.
     */
    @Override
    public void onMethodCall(MultiPurposeHolder multiPurposeHolder, MethodResult methodResult) {
        int i = this.kind;
        int i2 = 0;
        boolean z2 = false;
        Boolean boolValueOf = null;
        switch (i) {
            case 14:
                // Every recorder call, including listInputDevices and hasPermission, requires a
                // non-empty recorderId. Without one, the error branch at the end answers.
                Context context = (Context) this.third;
                Objects.requireNonNull(multiPurposeHolder);
                String str = (String) multiPurposeHolder.primary;
                String str2 = (String) multiPurposeHolder.getParameter("recorderId");
                if (str2 != null && str2.length() != 0) {
                    switch (str) {
                        case "listInputDevices":
                            // Converts each AudioDeviceInfo to a map for the channel, keeping the
                            // order of AudioDeviceLister.
                            ArrayList arrayListListDevices = AudioDeviceLister.listDevices(context);
                            ArrayList arrayList = new ArrayList(CollectionsUtil.collectionSize(arrayListListDevices));
                            int size = arrayListListDevices.size();
                            while (i2 < size) {
                                Object obj = arrayListListDevices.get(i2);
                                i2++;
                                arrayList.add(AudioDeviceMapper.toMap((AudioDeviceInfo) obj));
                            }
                            methodResult.success(arrayList);
                            break;
                        case "isEncoderSupported":
                            // An unknown encoder name answers false and raw audio always answers
                            // true. Other codecs answer true only if their MIME type, lowercased
                            // with Locale.ROOT so the device locale cannot change it, is in the
                            // lazily built supported set.
                            LazyValue lazy = CodecSets.supported;
                            String str3 = (String) multiPurposeHolder.getParameter("encoder");
                            AudioCodec.Companion.getClass();
                            AudioCodec codecTypeFind = CodecLookup.find(str3);
                            if (codecTypeFind != null) {
                                String strC = CodecMapper.forCodec(codecTypeFind).mimeType();
                                if (!ObjectsUtil.equal(strC, "audio/raw")) {
                                    Set value = (Set) CodecSets.supported.getValue();
                                    String lowerCase = strC.toLowerCase(Locale.ROOT);
                                    if (value.contains(lowerCase)) {
                                        z2 = true;
                                    }
                                } else {
                                    z2 = true;
                                }
                            }
                            methodResult.success(z2);
                            break;
                        case "hasPermission":
                            // The request flag defaults to true when absent. The answer comes at
                            // once when the permission is granted, when requesting is not wanted,
                            // or when no activity is attached.
                            Boolean bool = (Boolean) multiPurposeHolder.getParameter("request");
                            boolean zBooleanValue = bool != null ? bool.booleanValue() : true;
                            RecordAudioPermissionHandler recordAudioPermissionHandler = (RecordAudioPermissionHandler) this.first;
                            PermissionCallback permissionCallback = new PermissionCallback(methodResult);
                            ArrayList arrayList2 = recordAudioPermissionHandler.pendingRequests;
                            if (PermissionCompat.checkSelfPermission(recordAudioPermissionHandler.context, "android.permission.RECORD_AUDIO") == 0) {
                                z2 = true;
                            }
                            Activity activity = recordAudioPermissionHandler.activity;
                            if (z2 || !zBooleanValue || activity == null) {
                                methodResult.success(Boolean.valueOf(z2));
                                break;
                            } else {
                                // Otherwise the callback is queued. Only the first queued caller
                                // launches the system dialog with request code 1001, so callers
                                // arriving while it is open wait on the same prompt.
                                arrayList2.add(permissionCallback);
                                if (arrayList2.size() == 1) {
                                    PermissionCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, 1001);
                                    break;
                                }
                            }
                            break;
                        default:
                            // Any other method is either create or an operation on a recorder
                            // looked up by id in the map in fourth.
                            Map map = (HashMap) this.fourth;
                            if (str.equals("create")) {
                                // create is idempotent: an existing id answers success without
                                // building a new recorder. A constructor failure is answered as a
                                // record error carrying the exception message.
                                if (map.containsKey(str2)) {
                                    methodResult.success(null);
                                    break;
                                } else {
                                    try {
                                        map.put(str2, new AudioRecorder(context, str2, (MessageChannelHost) this.second));
                                        methodResult.success(null);
                                        break;
                                    } catch (Exception e) {
                                        methodResult.error("record", "Cannot create recorder.", e.getMessage());
                                        break;
                                    }
                                }
                            } else {
                                AudioRecorder audioRecorder = (AudioRecorder) map.get(str2);
                                // Operations on an unknown id, whether never created or already
                                // disposed, answer this error.
                                if (audioRecorder == null) {
                                    methodResult.error("record", "Recorder has not yet been created or has already been disposed.", null);
                                    break;
                                } else {
                                    HandlerThreadHolder recorderThread = audioRecorder.recorderThread;
                                    // Every operation below answers through this wrapper rather
                                    // than through methodResult directly.
                                    ResultWrapper resultWrapper = new ResultWrapper(methodResult);
                                    switch (str) {
                                        case "resume":
                                            // Queries and state changes run through runOp with a
                                            // RecorderAction code. start and startStream instead
                                            // post a StartTask to the recorder's handler thread.
                                            audioRecorder.runOp(resultWrapper, new RecorderAction(audioRecorder, 1));
                                            break;
                                        case "pause":
                                            audioRecorder.runOp(resultWrapper, new RecorderAction(audioRecorder, 6));
                                            break;
                                        case "start":
                                            AudioConfig audioConfigParse = AudioConfigParser.parse(multiPurposeHolder, context);
                                            StartTask startTask = new StartTask(audioRecorder, audioConfigParse, resultWrapper, 2);
                                            ((Handler) recorderThread.handler).post(new PostTask(startTask, 1));
                                            break;
                                        case "startStream":
                                            AudioConfig audioConfigParse2 = AudioConfigParser.parse(multiPurposeHolder, context);
                                            // startStream parses the same config as start but
                                            // refuses the legacy recorder. It answers an error
                                            // without posting anything.
                                            if (audioConfigParse2.legacy) {
                                                resultWrapper.error("record", "Cannot stream audio while using the legacy recorder", null);
                                            } else {
                                                StartTask startTask2 = new StartTask(audioRecorder, audioConfigParse2, resultWrapper, 2);
                                                ((Handler) recorderThread.handler).post(new PostTask(startTask2, 1));
                                            }
                                            break;
                                        case "stop":
                                            audioRecorder.runOp(resultWrapper, new RecorderAction(audioRecorder, 0));
                                            break;
                                        case "cancel":
                                            audioRecorder.runOp(resultWrapper, new RecorderAction(audioRecorder, 4));
                                            break;
                                        case "isPaused":
                                            audioRecorder.runOp(resultWrapper, new RecorderAction(audioRecorder, 3));
                                            break;
                                        case "isRecording":
                                            audioRecorder.runOp(resultWrapper, new RecorderAction(audioRecorder, 2));
                                            break;
                                        case "getAmplitude":
                                            audioRecorder.runOp(resultWrapper, new RecorderAction(audioRecorder, 5));
                                            break;
                                        case "dispose":
                                            // dispose posts a cancel task to the recorder thread,
                                            // cancels any event and stream jobs, and removes the
                                            // id from the map right away. Later calls for this id
                                            // get the not-created error even before the posted
                                            // task has run.
                                            HandlerThreadHolder recorderThread2 = audioRecorder.recorderThread;
                                            CancelTask cancelTask = new CancelTask(11, audioRecorder, resultWrapper);
                                            ((Handler) recorderThread2.handler).post(new PostTask(cancelTask, 1));
                                            MethodChannelHolder methodChannelHolder = audioRecorder.eventJob;
                                            if (methodChannelHolder != null) {
                                                methodChannelHolder.cancel(null);
                                            }
                                            audioRecorder.eventJob = null;
                                            MethodChannelHolder methodChannelHolder2 = audioRecorder.streamJob;
                                            if (methodChannelHolder2 != null) {
                                                methodChannelHolder2.cancel(null);
                                            }
                                            audioRecorder.streamJob = null;
                                            ((HashMap) this.fourth).remove(str2);
                                            break;
                                        default:
                                            // Unknown method names on an existing recorder answer
                                            // notImplemented.
                                            methodResult.notImplemented();
                                            break;
                                    }
                                }
                            }
                            break;
                    }
                } else {
                    methodResult.error("record", "Call missing mandatory parameter recorderId.", null);
                }
                break;
            default:
                Activity activity2 = (Activity) this.first;
                Objects.requireNonNull(multiPurposeHolder);
                String str4 = (String) multiPurposeHolder.primary;
                switch (str4) {
                    case "request":
                        // A missing permission argument becomes an empty name.
                        // checkPermissionStatus reports that as unsupported, so the request
                        // completes with unsupported and no prompt.
                        String str5 = (String) multiPurposeHolder.getParameter("permission");
                        if (str5 == null) {
                            str5 = "";
                        }
                        requestPermission(str5, new ResultAdapter(1, methodResult, ResultCallback3.class, "success", "success(Ljava/lang/Object;)V", 0, 0, 4));
                        break;
                    case "statuses":
                        // Builds the status of every name in fourth into an insertion-ordered map.
                        // The capacity comes from MapUtils.mapCapacity with a floor of 16.
                        Iterable iterable = (List) this.fourth;
                        int iB = MapUtils.mapCapacity(CollectionsUtil.collectionSize(iterable));
                        if (iB < 16) {
                            iB = 16;
                        }
                        LinkedHashMap linkedHashMap = new LinkedHashMap(iB);
                        for (Object obj2 : iterable) {
                            linkedHashMap.put(obj2, checkPermissionStatus((String) obj2));
                        }
                        // Fixed extra keys follow the statuses: android is always true,
                        // locationPrecise tells whether fine location is granted, and the
                        // Bluetooth and background keys come next.
                        Boolean boolValueOf2 = Boolean.TRUE;
                        KeyValue keyValue = new KeyValue("android", boolValueOf2);
                        Boolean boolValueOf3 = Boolean.valueOf(isGranted("android.permission.ACCESS_FINE_LOCATION"));
                        KeyValue keyValue2 = new KeyValue("locationPrecise", boolValueOf3);
                        // bluetoothEnabled is read only when the device has BLE and, from API 31
                        // on, BLUETOOTH_CONNECT is granted. It stays null when it cannot be read,
                        // including after a SecurityException, so callers can tell unknown from
                        // off.
                        if (activity2.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le") && (Build.VERSION.SDK_INT < 31 || isGranted("android.permission.BLUETOOTH_CONNECT"))) {
                            try {
                                BluetoothManager bluetoothManager = (BluetoothManager) activity2.getSystemService(BluetoothManager.class);
                                if (bluetoothManager != null) {
                                    BluetoothAdapter adapter = bluetoothManager.getAdapter();
                                    if (adapter != null) {
                                        boolValueOf = Boolean.valueOf(adapter.isEnabled());
                                    }
                                }
                            } catch (SecurityException e2) {
                            }
                        }
                        KeyValue keyValue3 = new KeyValue("bluetoothEnabled", boolValueOf);
                        // Below API 31, Bluetooth scanning relies on location permissions,
                        // matching permissionsFor.
                        if (Build.VERSION.SDK_INT < 31) {
                            z2 = true;
                        }
                        KeyValue keyValue4 = new KeyValue("bluetoothUsesLocation", Boolean.valueOf(z2));
                        KeyValue keyValue5 = new KeyValue("backgroundModes", DefaultConfig.EMPTY);
                        // retryablePermissions lists names that are denied but still get a
                        // rationale from the system, which are the cases where requestPermission
                        // will prompt again.
                        ArrayList arrayList3 = new ArrayList();
                        for (Object obj3 : iterable) {
                            String str6 = (String) obj3;
                            if (ObjectsUtil.equal(linkedHashMap.get(str6), "denied") && shouldShowRationale(str6)) {
                                arrayList3.add(obj3);
                            }
                        }
                        methodResult.success(MapUtils.plus(linkedHashMap, MapUtils.mapOf(keyValue, keyValue2, keyValue3, keyValue4, keyValue5, new KeyValue("retryablePermissions", arrayList3))));
                        break;
                    case "openSettings":
                        try {
                            // Opens this app's details page in system settings. It answers true
                            // only when startActivity did not throw.
                            activity2.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity2.getPackageName(), null)));
                            z2 = true;
                        } catch (ActivityNotFoundException | SecurityException e3) {
                        }
                        methodResult.success(Boolean.valueOf(z2));
                        break;
                    default:
                        // Unknown permission-channel methods answer notImplemented.
                        methodResult.notImplemented();
                        break;
                }
        }
    }

    /**
     * Installs or clears the handler for the channel named in first, on the host in second. A
     * non-null payload is wrapped in a MultiPurposeHolder that refers back to this instance, and a
     * null payload passes a null handler. When fourth holds a task queue, the handler is set on
     * that queue.
     */
    public void notifyStatus(MessageHandler statusPayload) {
        String str = (String) this.first;
        TaskQueueHandle taskQueue = (TaskQueueHandle) this.fourth;
        MessageChannelHost messageChannelHost = (MessageChannelHost) this.second;
        MultiPurposeHolder multiPurposeHolder = null;
        if (taskQueue != null) {
            if (statusPayload != null) {
                multiPurposeHolder = new MultiPurposeHolder(this, statusPayload, 5, false);
            }
            messageChannelHost.setHandlerOnQueue(str, multiPurposeHolder, taskQueue);
        } else {
            if (statusPayload != null) {
                multiPurposeHolder = new MultiPurposeHolder(this, statusPayload, 5, false);
            }
            messageChannelHost.setHandler(str, multiPurposeHolder);
        }
    }

    /**
     * Returns unsupported, granted, denied or notDetermined for a feature name. Feature checks
     * come first: hardware presence and special rules. Then the permissions from permissionsFor
     * are checked. If all are granted or none are needed, the answer is granted. Otherwise denied
     * requires a stored flag or a rationale, and anything else is notDetermined.
     */
    public String checkPermissionStatus(String str) {
        Activity activity = (Activity) this.first;
        // A null name throws NullPointerException here, before the switch.
        str.getClass();
        switch (str) {
            case "camera":
                if (!activity.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                    return "unsupported";
                }
                break;
            case "microphone":
                break;
            case "location":
                // Either location permission alone counts as granted, so approximate location is
                // enough.
                if (isGranted("android.permission.ACCESS_FINE_LOCATION") || isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
                    return "granted";
                }
                break;
            case "bluetooth":
                if (!activity.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                    return "unsupported";
                }
                // With BLE present, whether Bluetooth counts as granted is decided by
                // ReminderScheduler, and a negative answer falls through to the per-permission
                // checks.
                if (ReminderScheduler.hasBluetoothPermissions(activity)) {
                    return "granted";
                }
                break;
            case "motion":
                activity.getClass();
                // Motion needs sensor type 19, with type 18 as a fallback. With neither sensor, or
                // no SensorManager, motion is unsupported.
                SensorManager sensorManager = (SensorManager) activity.getSystemService(SensorManager.class);
                Sensor defaultSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(19);
                if (defaultSensor == null && sensorManager != null) {
                    defaultSensor = sensorManager.getDefaultSensor(18);
                }
                if (defaultSensor == null) {
                    return "unsupported";
                }
                break;
            case "notifications":
                // Below API 33, or once POST_NOTIFICATIONS is granted, the answer depends only on
                // whether notifications are enabled for the app, so turning them off in settings
                // reads as denied. Only API 33 or higher without the grant falls through.
                if (Build.VERSION.SDK_INT < 33 || isGranted("android.permission.POST_NOTIFICATIONS")) {
                    return new NotificationHelper(activity).manager.areNotificationsEnabled() ? "granted" : "denied";
                }
                break;
            default:
                // Unknown names, including photos and backgroundRefresh, are unsupported.
                return "unsupported";
        }
        String[] strArrPermissionsFor2 = permissionsFor(str);
        // Collects the permissions still missing. An empty list, as for motion below API 29, gives
        // granted.
        ArrayList arrayList2 = new ArrayList();
        for (String str3 : strArrPermissionsFor2) {
            if (!isGranted(str3)) {
                arrayList2.add(str3);
            }
        }
        if (arrayList2.isEmpty()) {
            return "granted";
        }
        if (!arrayList2.isEmpty()) {
            for (int i = 0; i < arrayList2.size(); i++) {
                String str4 = (String) arrayList2.get(i);
                // A stored true flag for any missing permission, keyed by the permission string in
                // the preferences of second, gives denied even when the system shows no rationale.
                if (((SharedPreferences) this.second).getBoolean(str4, false) || PermissionCompat.shouldShowRequestPermissionRationale(activity, str4)) {
                    return "denied";
                }
            }
        }
        return "notDetermined";
    }

    /**
     * Tears down the audio routing held in third. It stops routing, then clears the communication
     * device on API 31 and later, or stops SCO if it is on. It unregisters the device callback and
     * the broadcast receiver if they are registered, and resets the selection. third is then
     * nulled, so a second call skips this block, while the helper in fourth is released on every
     * call.
     */
    public void release() {
        AudioRouter audioRouter = (AudioRouter) this.third;
        if (audioRouter != null) {
            AudioManager audioManager = audioRouter.audioManager;
            audioRouter.stopRouting();
            if (Build.VERSION.SDK_INT >= 31) {
                audioManager.clearCommunicationDevice();
            } else if (audioManager.isBluetoothScoOn()) {
                audioManager.stopBluetoothSco();
            }
            DeviceCallback deviceCallback = audioRouter.deviceCallback;
            if (deviceCallback != null) {
                audioManager.unregisterAudioDeviceCallback(deviceCallback);
                audioRouter.deviceCallback = null;
            }
            audioRouter.selectedDevice = null;
            audioRouter.active = false;
            // The flag keeps unregisterReceiver from running twice, which would throw
            // IllegalArgumentException on the platform.
            if (audioRouter.receiverRegistered) {
                audioRouter.context.unregisterReceiver(audioRouter);
                audioRouter.receiverRegistered = false;
            }
        }
        this.third = null;
        PluginController resourceHolder = (PluginController) this.fourth;
        if (resourceHolder != null) {
            resourceHolder.release();
        }
    }

    /**
     * Sends bytes to the connected device. first holds the service UUID, second the characteristic
     * UUID and third the DeviceInfo whose address is targeted. When not connected, it logs and
     * reports PP_DEVICE_NO_CONNECT to the callback, if one is given, without sending.
     */
    public void sendBleMessage(byte[] bArr, ResultCallback2 callback) {
        if (!isBleConnected()) {
            Logger2.log("sendMessage fail because ble not connected");
            if (callback != null) {
                callback.onFailure(ConnectionState.PP_DEVICE_NO_CONNECT);
                return;
            }
            return;
        }
        BleClient bleClient = BleClient.INSTANCE;
        String str = ((DeviceInfo) this.third).address;
        UUID uuid = (UUID) this.first;
        UUID uuid2 = (UUID) this.second;
        Objects.requireNonNull(uuid);
        Objects.requireNonNull(uuid2);
        Objects.requireNonNull(bArr);
        // The write is launched as a task on BleClient's scope and the callback is handed to that
        // task, so this method returns before the write takes place.
        CoroutineLauncher.launch(BleClient.scope, null, null, new SendBleMessageTask(str, uuid, uuid2, bArr, callback, null, 1), 3);
    }

    /**
     * Returns true only when the device, both UUIDs and the shared GATT client are all present and
     * getConnectState for the device address returns 2. An exception while querying counts as not
     * connected. When anything is missing, each missing piece is logged before false is returned.
     */
    public boolean isBleConnected() {
        BluetoothGatt2 bluetoothGatt2 = ConnectionManager.client;
        DeviceInfo deviceInfo = (DeviceInfo) this.third;
        if (deviceInfo != null && ((UUID) this.first) != null && ((UUID) this.second) != null && bluetoothGatt2 != null) {
            try {
                boolean connected = BluetoothGatt2.getConnectState(deviceInfo.address) == 2;
                DeviceInfo current = (DeviceInfo) this.third;
                String name = current.name;
                String address = current.address;
                return connected;
            } catch (Exception e) {
                Logger2.log("getConnectState exception:" + e.getMessage());
                e.printStackTrace();
                return false;
            }
        }
        if (deviceInfo == null) {
            Logger2.log("getConnectState device is null");
        }
        if (((UUID) this.first) == null) {
            Logger2.log("getConnectState service is null");
        }
        if (((UUID) this.second) == null) {
            Logger2.log("getConnectState character is null");
        }
        if (bluetoothGatt2 != null) {
            return false;
        }
        Logger2.log("getConnectState bluetoothClient is null");
        return false;
    }

    /**
     * Applies a config to the audio session in third. The current mode and speakerphone state are
     * saved only when the session goes from inactive to active. Repeated calls therefore keep the
     * values from before the first activation, and restoreAudioState can return to them.
     */
    public void activateAudio(AudioConfig audioConfig) {
        AudioSession audioSession = (AudioSession) this.third;
        AudioManager audioManager = audioSession.audioManager;
        if (!audioSession.active) {
            audioSession.savedMode = audioManager.getMode();
            audioSession.savedSpeakerphone = audioManager.isSpeakerphoneOn();
        }
        audioSession.active = true;
        // Focus is requested only when the config asks for interruption handling and no listener
        // is held yet. The listener goes into a ValueHolder so the focus request can read it back.
        if (audioConfig.audioInterruption != FocusGain.NONE && audioSession.focusListener == null) {
            ValueHolder valueHolder = new ValueHolder();
            AudioFocusListener audioFocusListener = new AudioFocusListener(audioSession, valueHolder);
            valueHolder.value = audioFocusListener;
            audioSession.focusListener = audioFocusListener;
            int iRequestAudioFocus;
            // API 26 and later build an AudioFocusRequest whose callbacks arrive on the session
            // handler, and keep it in the session. Older versions use the listener, stream and
            // duration overload with 0 and 1.
            if (Build.VERSION.SDK_INT >= 26) {
                AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).setContentType(1).build();
                AudioFocusRequest.Builder builder = FocusRequests.configure(FocusRequests.newBuilder().setAudioAttributes(attributes));
                Object listener = valueHolder.value;
                if (listener == null) {
                    ObjectsUtil.failNull("listener");
                    throw null;
                }
                AudioFocusRequest request = builder.setOnAudioFocusChangeListener((AudioManager.OnAudioFocusChangeListener) listener,
                        audioSession.handler).build();
                audioSession.focusRequest = request;
                request.getClass();
                iRequestAudioFocus = audioManager.requestAudioFocus(request);
            } else {
                iRequestAudioFocus = audioManager.requestAudioFocus(audioFocusListener, 0, 1);
            }
            // A refused request does not undo activation: the session stays active, and the focus
            // state is abandoned right away.
            if (iRequestAudioFocus == 0) {
                Log.w("yd", "Audio focus refused; the next activate() will ask again.");
                audioSession.abandonFocus();
            }
        }
        // SCO is turned on only when the session tracks no SCO devices yet.
        if (audioConfig.manageBluetooth && audioSession.scoDevices.isEmpty()) {
            audioSession.setBluetoothSco(true);
        }
        int i = audioConfig.audioManagerMode;
        // A mode of 0 leaves the mode untouched. Speakerphone is only ever turned on here, and
        // restoreAudioState puts back the saved value.
        if (i != 0) {
            audioManager.setMode(i);
        }
        if (audioConfig.speakerphone) {
            audioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * Purges expired entries from the two exclusion maps, whose values are expiry times on the
     * elapsedRealtime clock. It then keeps the candidates whose id is not a key of first and whose
     * priority is not a key of second, in input order. elapsedRealtime counts from boot including
     * deep sleep, so wall-clock changes do not affect expiry.
     */
    public ArrayList filterFreshCandidates(List list) {
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        HashMap map = (HashMap) this.first;
        removeExpired(jElapsedRealtime, map);
        HashMap map2 = (HashMap) this.second;
        removeExpired(jElapsedRealtime, map2);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Candidate candidate = (Candidate) list.get(i);
            if (!map.containsKey(candidate.id) && !map2.containsKey(candidate.priority)) {
                arrayList.add(candidate);
            }
        }
        return arrayList;
    }

    /**
     * Forwards an available-frame event to the event sink in second, after updateFlags has matched
     * the sinks to this index and request. Events whose request cannot be resolved are dropped.
     */
    @Override
    public void onFrameAvailable(int i, Request request, FrameMetadata frameMetadata) {
        if (updateFlags(i, request)) {
            ((MediaEventDispatcher) this.second).dispatchAvailable(adjustTimestamps(frameMetadata, request));
        }
    }

    /**
     * Checks the key parts before building a key handle. first holds the parameters, second the
     * AES key bytes, third the HMAC key bytes and fourth the optional ID requirement. When a check
     * fails, the error reporter is called and null is returned.
     */
    public KeyHandle buildKey() {
        AesCtrHmacParams aesCtrHmacParams = (AesCtrHmacParams) this.first;
        if (aesCtrHmacParams == null) {
            ErrorReporter2.failSecurity("Cannot build without parameters");
            return null;
        }
        KeyMaterial keyMaterial = (KeyMaterial) this.second;
        if (keyMaterial == null || ((KeyMaterial) this.third) == null) {
            ErrorReporter2.failSecurity("Cannot build without key material");
            return null;
        }
        // Each key's byte length must equal the size declared in the parameters. For example,
        // 16-byte parameters with a 32-byte AES key fail here.
        if (aesCtrHmacParams.aesKeySize != ((ByteArrayWrapper) keyMaterial.value).data.length) {
            ErrorReporter2.failSecurity("AES key size mismatch");
            return null;
        }
        if (aesCtrHmacParams.hmacKeySize != ((ByteArrayWrapper) ((KeyMaterial) this.third).value).data.length) {
            ErrorReporter2.failSecurity("HMAC key size mismatch");
            return null;
        }
        KeyVariant variant = aesCtrHmacParams.variant;
        // An ID requirement must be present exactly when the variant is not NO_PREFIX. Each of the
        // two mismatches gets its own message.
        if (variant != KeyVariant.NO_PREFIX && ((Integer) this.fourth) == null) {
            ErrorReporter2.failSecurity("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (variant == KeyVariant.NO_PREFIX && ((Integer) this.fourth) != null) {
            ErrorReporter2.failSecurity("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        KeyVariant variant2 = KeyVariant.NO_PREFIX;
        if (variant == variant2) {
            ByteArrayWrapper.copyFrom(new byte[0]);
        } else if (variant == KeyVariant.CRUNCHY) {
            ByteArrayWrapper.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.fourth).intValue()).array());
        } else {
            // Any variant other than the three handled here is reported together with its value,
            // and null is returned.
            if (variant != KeyVariant.TINK) {
                ErrorReporter2.failStateMessage("Unknown AesCtrHmacAeadParameters.Variant: ", ((AesCtrHmacParams) this.first).variant);
                return null;
            }
            ByteArrayWrapper.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.fourth).intValue()).array());
        }
        return new KeyHandle();
    }

    @Override
    public void onFrameDropped(int i, Request request, FrameMetadata frameMetadata) {
        if (updateFlags(i, request)) {
            ((MediaEventDispatcher) this.second).dispatchDropped(adjustTimestamps(frameMetadata, request));
        }
    }

    /**
     * Provider step: resolves the four suppliers in field order and builds a new kind-22
     * controller from their values, so every call returns a fresh instance.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((SupplierHolder) this.first).get();
        WorkScheduler workScheduler = (WorkScheduler) ((SupplierHolder) this.second).get();
        LazyProvider lazyProvider = (LazyProvider) ((LazyProvider) this.third).get();
        WorkScheduler workScheduler2 = (WorkScheduler) ((SupplierHolder) this.fourth).get();
        return new PluginController(executor, workScheduler, lazyProvider, workScheduler2, 22);
    }

    /**
     * Validates the HMAC settings. Key size is in first, tag size in second, hash type in third
     * and variant in fourth, and all four are required. Keys must be at least 16 bytes and tags at
     * least 10, and each hash caps the tag at its digest size in bytes.
     */
    public HmacParams buildParams() throws GeneralSecurityException {
        Integer keySize = (Integer) this.first;
        if (keySize == null) {
            ErrorReporter2.failSecurity("key size is not set");
            return null;
        }
        if (((Integer) this.second) == null) {
            ErrorReporter2.failSecurity("tag size is not set");
            return null;
        }
        if (((HashType) this.third) == null) {
            ErrorReporter2.failSecurity("hash type is not set");
            return null;
        }
        if (((KeyVariant) this.fourth) == null) {
            ErrorReporter2.failSecurity("variant is not set");
            return null;
        }
        if (keySize.intValue() < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", (Integer) this.first));
        }
        Integer tagSize = (Integer) this.second;
        int iIntValue = tagSize;
        HashType hashType = (HashType) this.third;
        if (iIntValue < 10) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize));
        }
        // The caps are 20 for SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384 and 64 for SHA512.
        // For example, a 32-byte tag passes with SHA256 but throws with SHA1.
        if (hashType == HashType.SHA1) {
            if (iIntValue > 20) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize));
            }
        } else if (hashType == HashType.SHA224) {
            if (iIntValue > 28) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize));
            }
        } else if (hashType == HashType.SHA256) {
            if (iIntValue > 32) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize));
            }
        } else if (hashType == HashType.SHA384) {
            if (iIntValue > 48) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize));
            }
        } else {
            // Only the five listed hashes reach the constructor; any other hash is reported and
            // null is returned.
            if (hashType != HashType.SHA512) {
                ErrorReporter2.failSecurity("unknown hash type; must be SHA256, SHA384 or SHA512");
                return null;
            }
            if (iIntValue > 64) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize));
            }
        }
        // The constructor takes the variant before the hash type, which is the reverse of the
        // field order.
        return new HmacParams((Integer) this.first, (Integer) this.second, (KeyVariant) this.fourth, (HashType) this.third);
    }

    /**
     * Builds a SpannableString from the text in first, or returns null when there is no text.
     * Range spans from the entry list in fourth come first. Then a URL span from third and a
     * locale span from second cover the whole text when those strings are non-empty. Every span
     * uses flags 0.
     */
    public SpannableString buildSpannable() {
        if ((String) this.first == null) {
            return null;
        }
        SpannableString spannableString = new SpannableString((String) this.first);
        List list = (List) this.fourth;
        if (list != null) {
            for (SpanEntry spanEntry : (List<SpanEntry>) list) {
                // Ordinal 0 marks a verbatim TTS range and ordinal 1 a locale range for the
                // entry's language; entries of any other kind are ignored.
                int iOrdinal = spanEntry.kind.ordinal();
                if (iOrdinal == 0) {
                    spannableString.setSpan(new TtsSpan.Builder<>("android.type.verbatim").build(), spanEntry.start, spanEntry.end, 0);
                } else if (iOrdinal == 1) {
                    LocaleSpan localeSpan = new LocaleSpan(Locale.forLanguageTag(((LocaleSpanEntry) spanEntry).language));
                    spannableString.setSpan(localeSpan, spanEntry.start, spanEntry.end, 0);
                }
            }
        }
        String str = (String) this.third;
        if (str != null && !str.isEmpty()) {
            spannableString.setSpan(new URLSpan((String) this.third), 0, ((String) this.first).length(), 0);
        }
        String str2 = (String) this.second;
        if (str2 != null && !str2.isEmpty()) {
            spannableString.setSpan(new LocaleSpan(Locale.forLanguageTag((String) this.second)), 0, ((String) this.first).length(), 0);
        }
        return spannableString;
    }

    /**
     * Returns true when some permission for the feature is still missing and the system would show
     * a rationale for it. Granted permissions are skipped, and features with no permissions give
     * false.
     */
    public boolean shouldShowRationale(String str) {
        for (String str2 : permissionsFor(str)) {
            if (!isGranted(str2) && PermissionCompat.shouldShowRequestPermissionRationale((Activity) this.first, str2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFrameError(int i, Request request, FrameBuffer frameBuffer, FrameMetadata frameMetadata) {
        if (updateFlags(i, request)) {
            ((MediaEventDispatcher) this.second).dispatchError(frameBuffer, adjustTimestamps(frameMetadata, request));
        }
    }

    /**
     * Decodes one sample of bitmap subtitle data and hands a cue group to the consumer. The slice
     * of bArr starting at i with length i2 is parsed from the buffer in first, after being
     * inflated into the buffer in second when needed. Segments fill the PaletteState in third with
     * a palette, bitmap fragments and the plane layout, and segment type 128 ends a display set,
     * producing at most one bitmap cue.
     */
    @Override
    public void decodeInto(byte[] bArr, int i, int i2, FocusState focusState, ItemConsumer cueConsumer) {
        PaletteState paletteState = (PaletteState) this.third;
        ParsableBuffer parsableBuffer = (ParsableBuffer) this.first;
        // The limit is i + i2, not i2, because the buffer indexes bArr directly and reading starts
        // at offset i.
        parsableBuffer.reset(i + i2, bArr);
        parsableBuffer.setPosition(i);
        ParsableBuffer parsableBuffer2 = (ParsableBuffer) this.second;
        // Zlib-compressed input (first byte 0x78) is inflated in place before parsing.
        inflate: {
            if (parsableBuffer.bytesLeft() > 0 && (parsableBuffer.data[parsableBuffer.position] & 0xff) == 120) {
                // One Inflater is created lazily, kept in fourth and reset after each use, so
                // later samples reuse it.
                if ((Inflater) this.fourth == null) {
                    this.fourth = new Inflater();
                }
                Inflater inflater = (Inflater) this.fourth;
                int sdkInt = MediaUtil.SDK_INT;
                if (parsableBuffer.bytesLeft() > 0) {
                    // The output buffer starts at twice the input size if it is too small, and
                    // doubles each time the inflater fills it.
                    if (parsableBuffer2.data.length < parsableBuffer.bytesLeft()) {
                        parsableBuffer2.ensureCapacity(parsableBuffer.bytesLeft() * 2);
                    }
                    Inflater activeInflater = inflater == null ? new Inflater() : inflater;
                    activeInflater.setInput(parsableBuffer.data, parsableBuffer.position, parsableBuffer.bytesLeft());
                    int i4 = 0;
                    inflated: {
                        try {
                            while (true) {
                                byte[] bArr2 = parsableBuffer2.data;
                                i4 += activeInflater.inflate(bArr2, i4, bArr2.length - i4);
                                if (activeInflater.finished()) {
                                    parsableBuffer2.setLimit(i4);
                                    break inflated;
                                }
                                // A stream that needs a dictionary or more input, such as
                                // truncated data, stops the loop without reaching the swap below,
                                // so the original bytes are parsed instead.
                                if (activeInflater.needsDictionary() || activeInflater.needsInput()) {
                                    break;
                                }
                                byte[] bArr3 = parsableBuffer2.data;
                                if (i4 == bArr3.length) {
                                    parsableBuffer2.ensureCapacity(bArr3.length * 2);
                                }
                            }
                        } catch (DataFormatException e) {
                            // Malformed data leaves the input as it is.
                        } finally {
                            // Reset runs on every path, including a DataFormatException, so no
                            // partial stream state carries over to the next sample.
                            activeInflater.reset();
                        }
                        break inflate;
                    }
                    byte[] bArr4 = parsableBuffer2.data;
                    // Only a finished stream gets here. Parsing switches to the inflated bytes, up
                    // to the inflated length.
                    parsableBuffer.reset(parsableBuffer2.limit, bArr4);
                }
            }
        }
        // The palette state is cleared at the start of every sample, so a display set split across
        // two calls is not joined.
        paletteState.planeWidth = 0;
        int[] iArr = paletteState.colors;
        ParsableBuffer bitmapData = paletteState.bitmapData;
        paletteState.planeHeight = 0;
        paletteState.bitmapX = 0;
        paletteState.bitmapY = 0;
        paletteState.bitmapWidth = 0;
        paletteState.bitmapHeight = 0;
        bitmapData.resetTo(0);
        paletteState.colorsSet = false;
        ArrayList arrayList = new ArrayList();
        // Each segment: type byte, 16-bit length, then the payload.
        while (parsableBuffer.bytesLeft() >= 3) {
            int limit = parsableBuffer.limit;
            int segmentType = parsableBuffer.readUnsignedByte();
            int segmentLength = parsableBuffer.readUnsignedShort();
            // nextPosition is where the following segment starts. A segment claiming more bytes
            // than remain ends parsing by moving to the limit, which leaves fewer than 3 bytes.
            int nextPosition = parsableBuffer.position + segmentLength;
            SubtitleCue cue;
            if (nextPosition > limit) {
                parsableBuffer.setPosition(limit);
                cue = null;
            } else {
                if (segmentType != 128) {
                    switch (segmentType) {
                        case 20: {
                            // Palette: entries of index, Y, Cr, Cb, alpha converted to ARGB.
                            if (segmentLength % 5 != 2) {
                                break;
                            }
                            // A valid palette segment holds 2 header bytes plus 5 bytes per entry,
                            // so its length leaves remainder 2 when divided by 5, and other
                            // lengths are ignored. For example, length 12 holds two entries, since
                            // 12 / 5 is 2.
                            parsableBuffer.skipBytes(2);
                            // Clearing first means any index not listed in this palette becomes 0,
                            // which is fully transparent.
                            Arrays.fill(iArr, 0);
                            int entryCount = segmentLength / 5;
                            for (int i9 = 0; i9 < entryCount; i9++) {
                                int unsignedByte2 = parsableBuffer.readUnsignedByte();
                                int unsignedByte3 = parsableBuffer.readUnsignedByte();
                                int unsignedByte4 = parsableBuffer.readUnsignedByte();
                                int unsignedByte5 = parsableBuffer.readUnsignedByte();
                                int unsignedByte6 = parsableBuffer.readUnsignedByte();
                                // With Cr and Cb offset by 128: R = Y + 1.402 Cr, G = Y − 0.34414
                                // Cb − 0.71414 Cr and B = Y + 1.772 Cb, each clamped to 0–255,
                                // with alpha in the top byte. For example, Y 128, Cr 128, Cb 128
                                // and alpha 255 give 0xFF808080.
                                double d = unsignedByte3;
                                double d1 = unsignedByte4 - 128;
                                double d2 = unsignedByte5 - 128;
                                iArr[unsignedByte2] = MediaUtil.constrainValue((int) (1.402 * d1 + d), 0, 255) << 16 | unsignedByte6 << 24
                                        | MediaUtil.constrainValue((int) (d - 0.34414 * d2 - d1 * 0.71414), 0, 255) << 8
                                        | MediaUtil.constrainValue((int) (d2 * 1.772 + d), 0, 255);
                            }
                            paletteState.colorsSet = true;
                            break;
                        }
                        case 21: {
                            // Bitmap data, possibly split over several segments.
                            if (segmentLength < 4) {
                                break;
                            }
                            // Skips 3 bytes. The top bit of the next byte then marks the first
                            // fragment of an object, which carries the data length and bitmap
                            // size.
                            parsableBuffer.skipBytes(3);
                            boolean firstFragment = (0x80 & parsableBuffer.readUnsignedByte()) != 0;
                            int remaining = segmentLength - 4;
                            if (firstFragment) {
                                if (remaining < 7) {
                                    break;
                                }
                                // The 24-bit length counts the 4 bytes of width and height, so 4
                                // is subtracted before sizing bitmapData. For example, 1004 leaves
                                // 1000 bytes of pixel data.
                                int int24 = parsableBuffer.readUnsignedInt24();
                                if (int24 < 4) {
                                    break;
                                }
                                paletteState.bitmapWidth = parsableBuffer.readUnsignedShort();
                                paletteState.bitmapHeight = parsableBuffer.readUnsignedShort();
                                int24 -= 4;
                                bitmapData.resetTo(int24);
                                // The first fragment's pixel bytes start 11 bytes into the
                                // payload: 4 bytes of skip and flag, 3 of length and 4 of size.
                                remaining = segmentLength - 11;
                            }
                            int position = bitmapData.position;
                            int dataLimit = bitmapData.limit;
                            // At most the room left in bitmapData is copied. Later fragments
                            // append where the previous one stopped, and surplus bytes are passed
                            // over by the jump to nextPosition.
                            if (position < dataLimit && remaining > 0) {
                                int iMin = Math.min(remaining, dataLimit - position);
                                parsableBuffer.readBytes(bitmapData.data, position, iMin);
                                bitmapData.setPosition(position + iMin);
                            }
                            break;
                        }
                        case 22:
                            // Presentation composition: plane size and bitmap position.
                            if (segmentLength < 19) {
                                break;
                            }
                            // The plane size comes first. The bitmap position follows 11 skipped
                            // bytes, ending 19 bytes into the payload, which is why shorter
                            // segments are ignored.
                            paletteState.planeWidth = parsableBuffer.readUnsignedShort();
                            paletteState.planeHeight = parsableBuffer.readUnsignedShort();
                            parsableBuffer.skipBytes(11);
                            paletteState.bitmapX = parsableBuffer.readUnsignedShort();
                            paletteState.bitmapY = parsableBuffer.readUnsignedShort();
                            break;
                        default:
                            break;
                    }
                    // Segments other than type 128 only update the state and never yield a cue.
                    cue = null;
                } else {
                    int dataLimit;
                    // A bitmap is built only when the plane size, the bitmap size, the palette and
                    // the complete pixel data are all present. Complete means the position equals
                    // a non-zero limit. Otherwise the display set yields no cue.
                    if (paletteState.planeWidth != 0 && paletteState.planeHeight != 0 && paletteState.bitmapWidth != 0
                            && paletteState.bitmapHeight != 0 && (dataLimit = bitmapData.limit) != 0
                            && bitmapData.position == dataLimit && paletteState.colorsSet) {
                        bitmapData.setPosition(0);
                        int pixelCount = paletteState.bitmapWidth * paletteState.bitmapHeight;
                        int[] pixels = new int[pixelCount];
                        int pixelIndex = 0;
                        // Run-length decoding of palette indices.
                        while (pixelIndex < pixelCount) {
                            // A non-zero byte is one pixel of that palette index. A zero byte
                            // starts a code, and a second zero is skipped without drawing. Bit
                            // 0x40 gives a 14-bit run length using the next byte, otherwise a
                            // 6-bit one. Bit 0x80 means a color index follows, otherwise index 0.
                            // For example, 0x00 0x85 0x07 draws 5 pixels of color 7.
                            int unsignedByte7 = bitmapData.readUnsignedByte();
                            int next;
                            if (unsignedByte7 != 0) {
                                next = pixelIndex + 1;
                                pixels[pixelIndex] = iArr[unsignedByte7];
                            } else {
                                int unsignedByte8 = bitmapData.readUnsignedByte();
                                if (unsignedByte8 == 0) {
                                    continue;
                                }
                                int runLength = (unsignedByte8 & 0x40) == 0 ? unsignedByte8 & 0x3f
                                        : (unsignedByte8 & 0x3f) << 8 | bitmapData.readUnsignedByte();
                                int color = (unsignedByte8 & 0x80) == 0 ? iArr[0] : iArr[bitmapData.readUnsignedByte()];
                                next = runLength + pixelIndex;
                                Arrays.fill(pixels, pixelIndex, next, color);
                            }
                            pixelIndex = next;
                        }
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(pixels, paletteState.bitmapWidth, paletteState.bitmapHeight, Bitmap.Config.ARGB_8888);
                        // The bitmap's position and size go to the cue as fractions of the plane:
                        // bitmapY / planeHeight, bitmapX / planeWidth, bitmapWidth / planeWidth
                        // and bitmapHeight / planeHeight. For example, a 960-wide bitmap at x 480
                        // on a 1920-wide plane gives 0.25 and 0.5.
                        float f = paletteState.bitmapX;
                        float f1 = paletteState.planeWidth;
                        float f2 = paletteState.bitmapY;
                        float f3 = paletteState.planeHeight;
                        float f4 = paletteState.bitmapWidth / f1;
                        float f5 = paletteState.bitmapHeight / f3;
                        cue = new SubtitleCue(null, null, null, bitmapCreateBitmap, f2 / f3, 0, 0, f / f1, 0, Integer.MIN_VALUE,
                                -3.4028235E38f, f4, f5, false, -16777216, Integer.MIN_VALUE, 0.0f);
                    } else {
                        cue = null;
                    }
                    // The state is cleared after every end segment, so each display set must bring
                    // its own palette, layout and bitmap.
                    paletteState.planeWidth = 0;
                    paletteState.planeHeight = 0;
                    paletteState.bitmapX = 0;
                    paletteState.bitmapY = 0;
                    paletteState.bitmapWidth = 0;
                    paletteState.bitmapHeight = 0;
                    bitmapData.resetTo(0);
                    paletteState.colorsSet = false;
                }
                // Parsing always resumes at the declared segment end, however much the handler
                // read, so a short read cannot shift the following segments.
                parsableBuffer.setPosition(nextPosition);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
        }
        // The consumer receives a group on every call, with an empty list when no cue was
        // produced.
        cueConsumer.accept(new SubtitleCueGroup(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * Closes the surfaces set up by the capture constructor: the primary, the postview if there is
     * one, and the secondary when two formats were configured. A DispatchRunnable2 in mode 0, 1 or
     * 2 is attached to each surface's termination future on the main executor, carrying the
     * matching reprocessor, or null for the postview. The node input, primary reprocessor and
     * primary surface must exist, or requireNonNull throws.
     */
    public void flushPending() {
        ThreadChecks.check();
        CaptureNodeHolder captureNodeHolder = (CaptureNodeHolder) this.second;
        Objects.requireNonNull(captureNodeHolder);
        ThreadChecks.check();
        CaptureConfig captureConfig = (CaptureConfig) captureNodeHolder.input;
        Objects.requireNonNull(captureConfig);
        ReprocessorFactory reprocessorFactory = (ReprocessorFactory) captureNodeHolder.primary;
        Objects.requireNonNull(reprocessorFactory);
        ReprocessorFactory reprocessorFactory2 = (ReprocessorFactory) captureNodeHolder.secondary;
        DeferredSurface surfaceOutput = captureConfig.surfaceOutput;
        Objects.requireNonNull(surfaceOutput);
        surfaceOutput.close();
        DeferredSurface surfaceOutput2 = captureConfig.surfaceOutput;
        Objects.requireNonNull(surfaceOutput2);
        FutureUtils.wrap(surfaceOutput2.terminationFuture).addListener(new DispatchRunnable2(reprocessorFactory, 0), ThreadPools.main());
        DeferredSurface postviewOutput = captureConfig.postviewOutput;
        if (postviewOutput != null) {
            postviewOutput.close();
            FutureUtils.wrap(captureConfig.postviewOutput.terminationFuture).addListener(new DispatchRunnable2(null, 1), ThreadPools.main());
        }
        // The secondary surface is closed only in the two-format setup, the only case in which the
        // constructor creates it.
        if (captureConfig.formats.size() > 1) {
            DeferredSurface secondaryOutput = captureConfig.secondaryOutput;
            if (secondaryOutput != null) {
                secondaryOutput.close();
                FutureUtils.wrap(captureConfig.secondaryOutput.terminationFuture).addListener(new DispatchRunnable2(reprocessorFactory2, 2), ThreadPools.main());
            }
        }
        ((Controller) this.third).getClass();
    }

    /**
     * Completes a permission request only while it is still the pending one in third, so stale or
     * repeated results are ignored. third is cleared before the callback runs, so the callback may
     * start a new request.
     */
    public void finishRequest(PendingRequest pendingRequest, String str) {
        if (((PendingRequest) this.third) != pendingRequest) {
            return;
        }
        this.third = null;
        pendingRequest.complete.invoke(str);
    }

    /**
     * Finds the currently listed device that corresponds to a given one. An identical id is tried
     * first, then an equal deviceKey, and the first match in AudioDeviceLister order wins. Returns
     * null when neither matches, and throws NullPointerException for a null argument.
     */
    public AudioDeviceInfo findMatchingDevice(AudioDeviceInfo audioDeviceInfo) {
        audioDeviceInfo.getClass();
        Context context = (Context) this.first;
        context.getClass();
        ArrayList arrayListListDevices = AudioDeviceLister.listDevices(context);
        int size = arrayListListDevices.size();
        int i = 0;
        Object next = null;
        while (true) {
            if (i >= size) {
                break;
            }
            Object obj = arrayListListDevices.get(i);
            i++;
            if (((AudioDeviceInfo) obj).getId() == audioDeviceInfo.getId()) {
                next = obj;
                break;
            }
        }
        AudioDeviceInfo audioDeviceInfo2 = (AudioDeviceInfo) next;
        if (audioDeviceInfo2 != null) {
            return audioDeviceInfo2;
        }
        int size2 = arrayListListDevices.size();
        for (int i3 = 0; i3 < size2; i3++) {
            Object obj2 = arrayListListDevices.get(i3);
            if (ObjectsUtil.equal(AudioDeviceMapper.deviceKey((AudioDeviceInfo) obj2), AudioDeviceMapper.deviceKey(audioDeviceInfo))) {
                next = obj2;
                break;
            }
        }
        return (AudioDeviceInfo) next;
    }

    /**
     * Always 2, whatever the kind.
     */
    @Override
    public int getCapacity() {
        return 2;
    }

    /**
     * Points into the app's private lib directory, which getDir creates when missing.
     * mapLibraryName supplies the platform file name for flutter, which is libflutter.so on
     * Android.
     */
    public File getNativeLibraryFile(Context context) {
        ((LoggerFactory) this.second).getClass();
        String strMapLibraryName = System.mapLibraryName("flutter");
        return new File(context.getDir("lib", 0), strMapLibraryName);
    }

    @Override
    public void onFrameSkipped(int i, Request request, FrameBuffer frameBuffer, FrameMetadata frameMetadata) {
        if (updateFlags(i, request)) {
            ((MediaEventDispatcher) this.second).dispatchSkipped(frameBuffer, adjustTimestamps(frameMetadata, request));
        }
    }

    /**
     * Checks against the activity in first; a result of 0 is PackageManager.PERMISSION_GRANTED.
     */
    public boolean isGranted(String str) {
        return PermissionCompat.checkSelfPermission((Activity) this.first, str) == 0;
    }

    /**
     * Formats with Locale.US so digits do not vary with the device locale. The text is passed to
     * FlutterJNI only when fourth is set, and is dropped otherwise.
     */
    public void logFormatted(String str, Object... objArr) {
        String strFormat = String.format(Locale.US, str, objArr);
        if (((ErrorReporter2) this.fourth) != null) {
            FlutterJNI.a(strFormat);
        }
    }

    /**
     * Forwards a decoded-frame event with the buffer to the event sink, following the same
     * resolve-then-dispatch path as the other frame callbacks.
     */
    @Override
    public void onFrameDecoded(int i, Request request, FrameBuffer frameBuffer, FrameMetadata frameMetadata) {
        if (updateFlags(i, request)) {
            ((MediaEventDispatcher) this.second).dispatchDecoded(frameBuffer, adjustTimestamps(frameMetadata, request));
        }
    }

    /**
     * Resolves the event's request and index through the coordinator in fourth, with first as
     * context. It returns false, which drops the event, when a non-null request resolves to null.
     * New event and DRM sinks carrying the coordinator's listeners are built only when the index
     * or request differs from the current sink's, so repeated events for the same request reuse
     * them.
     */
    public boolean updateFlags(int i, Request request) {
        Object obj = this.first;
        FrameCoordinator frameCoordinator = (FrameCoordinator) this.fourth;
        if (request == null) {
            request = null;
        } else {
            request = frameCoordinator.resolveRequest(obj, request);
            if (request == null) {
                return false;
            }
        }
        int iV = frameCoordinator.resolveIndex(i, obj);
        MediaEventDispatcher frameSink = (MediaEventDispatcher) this.second;
        if (frameSink.index != iV || !MediaUtil.areEqual(frameSink.request, request)) {
            MediaEventDispatcher frameSink2 = frameCoordinator.eventSink;
            this.second = new MediaEventDispatcher(frameSink2.listeners, iV, request);
        }
        MediaEventDispatcher frameSink3 = (MediaEventDispatcher) this.third;
        if (frameSink3.index != iV || !MediaUtil.areEqual(frameSink3.request, request)) {
            MediaEventDispatcher frameSink4 = frameCoordinator.drmSink;
            this.third = new MediaEventDispatcher(frameSink4.listeners, iV, request);
        }
        return true;
    }

    /**
     * Maps the start and end times through the coordinator. The same object is returned when
     * neither time changes, avoiding an allocation. Otherwise a copy is made with only the two
     * times replaced.
     */
    public FrameMetadata adjustTimestamps(FrameMetadata frameMetadata, Request request) {
        FrameCoordinator frameCoordinator = (FrameCoordinator) this.fourth;
        Object obj = this.first;
        long j = frameMetadata.startTime;
        long jU = frameCoordinator.adjustTime(j, obj);
        long j2 = frameMetadata.endTime;
        long jU2 = frameCoordinator.adjustTime(j2, obj);
        return (jU == j && jU2 == j2) ? frameMetadata : new FrameMetadata(frameMetadata.dataType, frameMetadata.trackType, frameMetadata.format, frameMetadata.selectionReason, frameMetadata.selectionData, jU, jU2);
    }

    /**
     * Forwards a failed-frame event with the IOException and the flag z, after the same request
     * check and time mapping as the other callbacks.
     */
    @Override
    public void onFrameFailed(int i, Request request, FrameBuffer frameBuffer, FrameMetadata frameMetadata, IOException iOException, boolean z) {
        if (updateFlags(i, request)) {
            ((MediaEventDispatcher) this.second).dispatchFailed(frameBuffer, adjustTimestamps(frameMetadata, request), iOException, z);
        }
    }

    /**
     * Generic constructor: stores the four slots in order and uses i as kind, for roles that need
     * no setup.
     */
    public PluginController(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Kind 6 keeps only the context and the handler. Any other kind builds the audio session in
     * third with two callbacks into this instance, a NearbyHelper in second and a kind-6 helper in
     * fourth. A null context or handler throws NullPointerException through getClass.
     */
    public PluginController(Context context, Handler handler, int i) {
        this.kind = i;
        context.getClass();
        handler.getClass();
        switch (i) {
            case 6:
                this.first = context;
                this.second = handler;
                break;
            default:
                this.first = context;
                this.second = new NearbyHelper(0);
                AudioCallbacks audioCallbacks = new AudioCallbacks(this, 0);
                AudioCallbacks audioCallbacks2 = new AudioCallbacks(this, 1);
                AudioSession audioSession = new AudioSession(context, handler, audioCallbacks, audioCallbacks2);
                this.third = audioSession;
                this.fourth = new PluginController(context, handler, 6);
                break;
        }
    }

    /**
     * Recorder-channel role: first checks the record permission, second carries events, third
     * supplies devices and codecs, and fourth starts as the empty recorder map keyed by
     * recorderId.
     */
    public PluginController(RecordAudioPermissionHandler recordAudioPermissionHandler, MessageChannelHost messageChannelHost, Context context) {
        this.kind = 14;
        messageChannelHost.getClass();
        context.getClass();
        this.first = recordAudioPermissionHandler;
        this.second = messageChannelHost;
        this.third = context;
        this.fourth = new HashMap();
    }

    /**
     * Permission-channel role. second holds the private preferences read by checkPermissionStatus,
     * and fourth is the fixed list of names reported by statuses, in that order. third stays null
     * until a request is pending.
     */
    public PluginController(MainActivity mainActivity) {
        this.kind = 15;
        mainActivity.getClass();
        this.first = mainActivity;
        this.second = mainActivity.getSharedPreferences("yima_runtime_permissions", 0);
        this.fourth = CollectionsListHolder.of(new String[]{"bluetooth", "notifications", "microphone", "camera", "photos", "location", "motion", "backgroundRefresh"});
    }

    /**
     * Roles needing no arguments: 16 sets up the subtitle decoder buffers and state, 18 a set with
     * a logger and errors, 20 four empty maps and 24 a HandlerHost on the main looper. Any other
     * kind prepares weighted picking, with exclusion maps in first and second, the choice cache in
     * third and a Random in fourth.
     */
    public PluginController(int i) {
        this.kind = i;
        switch (i) {
            case 16:
                this.first = new ParsableBuffer();
                this.second = new ParsableBuffer();
                this.third = new PaletteState();
                break;
            case 18:
                LoggerFactory loggerFactory = new LoggerFactory(24);
                Errors errors = new Errors(16);
                this.first = new HashSet();
                this.second = loggerFactory;
                this.third = errors;
                break;
            case 20:
                this.first = new HashMap();
                this.second = new HashMap();
                this.third = new HashMap();
                this.fourth = new HashMap();
                break;
            case 24:
                // The HandlerHost receives this instance before construction has finished.
                this.fourth = new HandlerHost(this, Looper.getMainLooper(), 1);
                break;
            default:
                Random random = new Random();
                this.third = new HashMap();
                this.fourth = random;
                this.first = new HashMap();
                this.second = new HashMap();
                break;
        }
    }

    /**
     * Copies each of the four maps, so later changes to the source maps do not reach this
     * instance; the entries themselves are shared.
     */
    public PluginController(MethodChannelHolderSource methodChannelHolderSource) {
        this.kind = 20;
        this.first = new HashMap(methodChannelHolderSource.firstMap);
        this.second = new HashMap(methodChannelHolderSource.secondMap);
        this.third = new HashMap(methodChannelHolderSource.thirdMap);
        this.fourth = new HashMap(methodChannelHolderSource.fourthMap);
    }

    /**
     * Channel-sender role: first is the channel name, second the host, third the encoder, and
     * fourth an optional task queue that notifyStatus uses.
     */
    public PluginController(MessageChannelHost messageChannelHost, String str, MessageEncoder messageEncoder, TaskQueueHandle taskQueue) {
        this.kind = 5;
        this.second = messageChannelHost;
        this.first = str;
        this.third = messageEncoder;
        this.fourth = taskQueue;
    }

    /**
     * All four arguments must be non-null; getClass throws NullPointerException otherwise.
     */
    public PluginController(ChannelSource channelSource, ChannelConfig channelConfig, MessageTypeHolder messageTypeHolder, HandlerThreadHolder handlerThreadHolder) {
        this.kind = 8;
        channelSource.getClass();
        channelConfig.getClass();
        messageTypeHolder.getClass();
        handlerThreadHolder.getClass();
        this.first = channelSource;
        this.second = channelConfig;
        this.third = messageTypeHolder;
        this.fourth = handlerThreadHolder;
    }

    /**
     * Reads a glyph list from glyphSource. Field 6 is a vector whose length sizes second at two
     * chars per entry. A field offset of 0 means the field is absent and counts as length 0.
     */
    public PluginController(Typeface typeface, GlyphSource glyphSource) {
        this.kind = 13;
        this.fourth = typeface;
        this.first = glyphSource;
        this.third = new ByteTable(1024);
        // Length of the vector referenced by field 6.
        int iA = glyphSource.fieldOffset(6);
        int i;
        if (iA != 0) {
            int i1 = iA + glyphSource.offset;
            // The int at the field position is a relative offset to the vector, and the vector's
            // first int is its length.
            int i2 = ((ByteBuffer) glyphSource.buffer).getInt(i1) + i1;
            i = ((ByteBuffer) glyphSource.buffer).getInt(i2);
        } else {
            i = 0;
        }
        this.second = new char[i * 2];
        int iA2 = glyphSource.fieldOffset(6);
        int count;
        if (iA2 != 0) {
            int i2 = iA2 + glyphSource.offset;
            int i3 = ((ByteBuffer) glyphSource.buffer).getInt(i2) + i2;
            count = ((ByteBuffer) glyphSource.buffer).getInt(i3);
        } else {
            count = 0;
        }
        for (int i3 = 0; i3 < count; i3++) {
            GlyphEntry glyphEntry = new GlyphEntry(this, i3);
            GlyphTable glyphTableB = glyphEntry.metadata();
            int iA3 = glyphTableB.fieldOffset(4);
            // Each entry's field-4 code point goes into its own pair of slots. Character.toChars
            // writes one char for code points in the basic plane and two for others, and an absent
            // code point writes 0.
            Character.toChars(iA3 != 0 ? ((ByteBuffer) glyphTableB.buffer).getInt(iA3 + glyphTableB.offset) : 0, (char[]) this.second, i3 * 2);
            GlyphTable glyphTableB2 = glyphEntry.metadata();
            int iA4 = glyphTableB2.fieldOffset(16);
            int codepointsLength;
            if (iA4 != 0) {
                int i4 = iA4 + glyphTableB2.offset;
                int i5 = ((ByteBuffer) glyphTableB2.buffer).getInt(i4) + i4;
                codepointsLength = ((ByteBuffer) glyphTableB2.buffer).getInt(i5);
            } else {
                codepointsLength = 0;
            }
            // Every entry needs at least one codepoint in field 16, or checkArgument rejects it.
            StateChecks.checkArgument("invalid metadata codepoint length", codepointsLength > 0);
            ByteTable byteTable = (ByteTable) this.third;
            GlyphTable glyphTableB3 = glyphEntry.metadata();
            int iA5 = glyphTableB3.fieldOffset(16);
            int codepointsLength2;
            if (iA5 != 0) {
                int i5 = iA5 + glyphTableB3.offset;
                int i6 = ((ByteBuffer) glyphTableB3.buffer).getInt(i5) + i5;
                codepointsLength2 = ((ByteBuffer) glyphTableB3.buffer).getInt(i6);
            } else {
                codepointsLength2 = 0;
            }
            // Registers the entry in the ByteTable in third, passing 0 and the last codepoint
            // index, length − 1.
            byteTable.put(glyphEntry, 0, codepointsLength2 - 1);
        }
    }

    public PluginController(int i, boolean z) {
        this.kind = i;
    }

    /**
     * All three arguments must be non-null. fourth is a BufferedFlow wrapping a FlowBuilder that
     * refers back to this instance, created before construction has finished.
     */
    public PluginController(SupplierHolder supplierHolder, SupplierSource supplierSource, ChannelHolder channelHolder) {
        this.kind = 7;
        supplierHolder.getClass();
        supplierSource.getClass();
        channelHolder.getClass();
        this.first = supplierHolder;
        this.second = supplierSource;
        this.third = channelHolder;
        FlowBuilder flowBuilder = new FlowBuilder(this, null, 1);
        OverflowMode overflowMode = OverflowMode.SUSPEND;
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        this.fourth = new BufferedFlow(flowBuilder, emptyContext, -2, overflowMode);
    }

    /**
     * Frame-event role. second starts as the coordinator's sink with no request, and third as a
     * DRM sink at index 0 with no request; updateFlags replaces both as events arrive. first is
     * the context handed to the coordinator.
     */
    public PluginController(FrameCoordinator frameCoordinator, Object obj) {
        this.kind = 9;
        this.fourth = frameCoordinator;
        this.second = frameCoordinator.createSink(null);
        MediaEventDispatcher frameSink = frameCoordinator.drmSink;
        this.third = new MediaEventDispatcher(frameSink.listeners, 0, null);
        this.first = obj;
    }

    /**
     * second holds str2 and third the string array, so the slot order differs from the argument
     * order.
     */
    public PluginController(String str, String[] strArr, String str2, MessageCodec replyCodec) {
        this.kind = 21;
        this.first = str;
        this.third = strArr;
        this.second = str2;
        this.fourth = replyCodec;
    }

    /**
     * third and fourth are new boolean arrays sized to maskFactory.size and start all false, next
     * to the given array in second.
     */
    public PluginController(MaskFactory maskFactory, boolean[] zArr) {
        this.kind = 17;
        this.first = maskFactory;
        this.second = zArr;
        int i = maskFactory.size;
        this.third = new boolean[i];
        this.fourth = new boolean[i];
    }
}
