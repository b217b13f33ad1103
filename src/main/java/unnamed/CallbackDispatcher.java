/*
 * Runs one of many small deferred callbacks, picked by an integer kind and given two untyped
 * arguments, so one Runnable class can be posted to handlers or executors in place of many. The
 * run method casts first and second to the types that the chosen kind expects, then acts on them.
 * These actions include answering platform MethodResult calls, forwarding JavaScript channel
 * messages, releasing surfaces, parsing BLE notification and advertisement hex strings into device
 * events, and handling timeouts and retries for the ring Bluetooth bridge. All state lives in the
 * objects passed in or in lazily created singletons such as FrameAssembler and TaggedHolder.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

public final class CallbackDispatcher implements Runnable {

    /**
     * Selects the branch of run; each kind fixes the runtime types of first and second, and any
     * kind above 28 or below 0 falls to the telemetry branch.
     */
    public final int kind;
    /**
     * First argument, cast in run to whatever the kind needs; a wrong pairing of kind and argument
     * types shows up only as a ClassCastException when run executes.
     */
    public final Object first;
    public final Object second;

    /**
     * Only stores the arguments; nothing is checked until run, so the creator must pair kind with
     * matching argument types.
     */
    public CallbackDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Each case casts its arguments, does its work and returns, so exactly one branch runs per
     * call and the same instance can be re-run with the same effect on fresh state.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CallbackSlot callbackSlot = (CallbackSlot) this.first;
                IllegalStateException e = (IllegalStateException) this.second;
                // Reports the exception as a named error with its message text and null details
                // through the slot's callback.
                callbackSlot.runCallback("IllegalStateException", "Caught IllegalStateException: " + e.getMessage(), null);
                return;
            }
            case 1: {
                JsMessageBridge bridge = (JsMessageBridge) this.first;
                String value = (String) this.second;
                WebViewHandler api = bridge.handler;
                HexFormatter callback = new HexFormatter(3);
                ProxyRegistrar registrar = api.registrar;
                // The bridge must still be registered in the instance manager, because the channel
                // message identifies the native object by its instance; otherwise the error goes
                // to EncoderBuilder.failure and no message is sent.
                if (!((InstanceManager) registrar.instanceManager).containsInstance(bridge)) {
                    EncoderBuilder.failure(new ChannelError("missing-instance-error",
                            "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.",
                            ""));
                } else {
                    MessageChannelHost messenger = registrar.messenger;
                    PigeonCodec codec = registrar.getCodec();
                    // Sends the bridge and the string as a two-element list; the reply is handled
                    // by a ReplyDispatcher of kind 9 wrapping the HexFormatter of kind 3.
                    new MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec,
                            null).send(Lists.listOf(bridge, value), new ReplyDispatcher(9, callback));
                }
                return;
            }
            case 2: {
                SetFactory setFactory = (SetFactory) this.first;
                EnumSetHolder holder = (EnumSetHolder) this.second;
                // A null factory leaves the set empty.
                Set set = new HashSet<>();
                if (setFactory != null) {
                    set.addAll((LinkedHashSet) setFactory.items);
                }
                // the consumer is only checked for null; the collected set is not passed on
                ((SetConsumer) holder.consumer).getClass();
                return;
            }
            case 3: {
                Event event = (Event) this.first;
                EventCallback eventCallback = (EventCallback) this.second;
                // Emission happens on whatever thread runs this task.
                eventCallback.emit(event);
                return;
            }
            case 4: {
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                // Releases the Surface before the SurfaceTexture that it was created over.
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 5: {
                Future future = (PendingFuture) this.first;
                CommandCallback commandCallback = (CommandCallback) this.second;
                try {
                    // Blocks the running thread until the future finishes; only failure or
                    // interruption reaches the callback, and success does nothing here.
                    future.get();
                } catch (Exception unused) {
                    commandCallback.onError();
                }
                return;
            }
            case 6: {
                BarcodeScanner scanner = (BarcodeScanner) this.first;
                List barcodes = (List) this.second;
                // The pending result is answered at most once: it is cleared afterwards even when
                // it was already null, so a later barcode or error finds nothing to answer.
                MethodResult pendingResult = scanner.pendingResult;
                if (pendingResult != null) {
                    // Sends a map with name "barcode" and the list under data.
                    pendingResult.success(MapBuilder2.mapOf(new KeyValue("name", "barcode"), new KeyValue("data", barcodes)));
                }
                scanner.pendingResult = null;
                return;
            }
            case 7: {
                BarcodeScanner scanner = (BarcodeScanner) this.first;
                String message = (String) this.second;
                MethodResult pendingResult = scanner.pendingResult;
                if (pendingResult != null) {
                    // The error code is fixed and the message comes from the caller.
                    pendingResult.error("MOBILE_SCANNER_BARCODE_ERROR", message, null);
                }
                scanner.pendingResult = null;
                return;
            }
            case 8: {
                MethodResult methodResult = (MethodResult) this.first;
                PreviewInfo previewInfo = (PreviewInfo) this.second;
                // Builds a nested map, with width and height grouped under size, while the texture
                // id, orientations, torch state, camera count and direction sit at the top level.
                methodResult.success(MapBuilder2.mapOf(new KeyValue("textureId", previewInfo.textureId), new KeyValue("size", MapBuilder2.mapOf(new KeyValue("width", previewInfo.width), new KeyValue("height", previewInfo.height))), new KeyValue("naturalDeviceOrientation", previewInfo.naturalDeviceOrientation), new KeyValue("handlesCropAndRotation", previewInfo.handlesCropAndRotation), new KeyValue("sensorOrientation", previewInfo.sensorOrientation), new KeyValue("currentTorchState", previewInfo.currentTorchState), new KeyValue("numberOfCameras", previewInfo.numberOfCameras), new KeyValue("cameraDirection", previewInfo.cameraDirection)));
                return;
            }
            case 9: {
                Exception th = (Exception) this.first;
                MethodResult methodResult2 = (MethodResult) this.second;
                // Checks run in order, and anything not matched as already started, camera or no
                // camera is reported with the generic code.
                if (th instanceof AlreadyStartedException) {
                    methodResult2.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                    return;
                }
                if (th instanceof CameraException) {
                    methodResult2.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                    return;
                } else if (th instanceof NoCameraException) {
                    methodResult2.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                    return;
                } else {
                    methodResult2.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                    return;
                }
            }
            case 10: {
                AudioEffectManager audioEffectManager = (AudioEffectManager) this.first;
                ModeListener modeListener = (ModeListener) this.second;
                // Reads the manager's current mode at run time, not when the task was created.
                modeListener.onModeChanged(audioEffectManager.getMode());
                return;
            }
            case 11: {
                ConnectableDevice connectableDevice = (ConnectableDevice) this.first;
                byte[] bArr = (byte[]) this.second;
                DeviceInfo deviceInfo = connectableDevice.device;
                Integer funcType = deviceInfo != null ? deviceInfo.funcType : null;
                // Takes the Wi-Fi path only when the device's funcType has every bit of either the
                // Wi-Fi or the Wi-Fi 5G flag set; a null device or funcType goes to the else
                // branch.
                if (funcType != null && ((funcType & FuncType.PPDeviceFuncTypeWifi.getValue()) == FuncType.PPDeviceFuncTypeWifi.getValue() || (funcType & FuncType.PPDeviceFuncTypeWifi5G.getValue()) == FuncType.PPDeviceFuncTypeWifi5G.getValue())) {
                    // the log text is built but not emitted
                    "reciveData:".concat(ByteUtils.toHexString(bArr));
                    // Creates the shared FrameAssembler once, using double-checked locking on the
                    // class so that concurrent notifications create only one.
                    if (FrameAssembler.instance == null) {
                        synchronized (FrameAssembler.class) {
                            if (FrameAssembler.instance == null) {
                                FrameAssembler.instance = new FrameAssembler();
                            }
                        }
                    }
                    FrameAssembler instance = FrameAssembler.instance;
                    if (instance == null) {
                        return;
                    }
                    DeviceInfo deviceInfo2 = connectableDevice.device;
                    if (deviceInfo2 == null) {
                        return;
                    }
                    String hexString = ByteUtils.toHexString(bArr);
                    // The first two hex characters are the leading byte of the notification, and
                    // they decide the checks below.
                    String substring = hexString.substring(0, 2);
                    // continuation of a multi-part frame started by "F501"
                    if (!substring.equalsIgnoreCase("cf") && !substring.equalsIgnoreCase("ce") && instance.lastFrameTime > 0L
                            && System.currentTimeMillis() - instance.lastFrameTime < 1000L && instance.state == 0) {
                        // Appends the chunk and completes only on an exact length match; for
                        // example, an F501 header declaring 0x0A bytes sets expectedLength to 28
                        // characters, and the text is decoded from character 8 onward.
                        if ((instance.buffer = instance.buffer.concat(hexString)).length() == instance.expectedLength) {
                            // State 1 stops further chunks from being treated as continuations
                            // until another F501 header resets it to 0.
                            instance.state = 1;
                            // Skips the first 8 hex characters, the 4-byte header, before decoding
                            // the text.
                            String text = ByteUtils.hexToText(instance.buffer.substring(8));
                            instance.buffer = "";
                            instance.mainHandler.post(new FrameEventTask(instance, text, 3));
                        }
                        return;
                    }
                    if (StringChecks.startsWith(hexString, "06", false)) {
                        String hexToText = ByteUtils.hexToText(hexString.substring(2));
                        instance.mainHandler.post(new MeasureResultTask(instance, hexToText, deviceInfo2));
                        return;
                    }
                    if (StringChecks.startsWith(hexString, "0A", false)) {
                        // Layout of a 0A packet: characters 2..4 give the part count, 4..6 the
                        // zero-based part index, the payload runs from character 8 up to the last
                        // two characters, and characters 6..8 and the final byte are not used.
                        String payload = hexString.substring(8, hexString.length() - 2);
                        String total = hexString.substring(2, 4);
                        // The index is made one-based, so header 0A0201 gives count 2 and index 2,
                        // which marks the last part.
                        int index = ByteUtils.parseHexInt(hexString.substring(4, 6)) + 1;
                        int count = ByteUtils.parseHexInt(total);
                        // The first part always clears text gathered from an earlier sequence.
                        if (index <= 1) {
                            instance.payloadA = "";
                        }
                        if (payload.length() != 0) {
                            instance.payloadA = instance.payloadA + ByteUtils.hexToText(payload);
                        }
                        // The event fires only on the part whose index equals the count, and only
                        // when a listener is set; a missing or out-of-order part leaves payloadA
                        // incomplete with no event.
                        if (count == index && instance.listener != null) {
                            instance.mainHandler.post(new FrameEventTask(instance, deviceInfo2, 4));
                        }
                        return;
                    }
                    if (StringChecks.startsWith(hexString, "0B", false)) {
                        // Same layout as 0A but gathers into payloadB; unlike 0A, an empty payload
                        // is still passed to hexToText and appended.
                        String payload = hexString.substring(8, hexString.length() - 2);
                        String total = hexString.substring(2, 4);
                        int index = ByteUtils.parseHexInt(hexString.substring(4, 6)) + 1;
                        int count = ByteUtils.parseHexInt(total);
                        if (index <= 1) {
                            instance.payloadB = "";
                        }
                        // Appends part by part; a part with index 0 or 1 starts a fresh payloadB
                        // just above.
                        instance.payloadB = instance.payloadB + ByteUtils.hexToText(payload);
                        if (count == index && instance.listener != null) {
                            instance.mainHandler.post(new FrameEventTask(instance, deviceInfo2, 5));
                        }
                        return;
                    }
                    if (StringChecks.startsWith(hexString, "0C", false)) {
                        ByteUtils.parseHexInt(hexString.substring(hexString.length() - 2));
                        return;
                    } else if (StringChecks.startsWith(hexString, "F501", false)) {
                        // A header longer than 6 characters starts a buffered multi-part frame:
                        // byte 2 is the payload length, doubled to hex characters, plus 8 header
                        // characters; a bare F501 posts event 6.
                        if (hexString.length() > 6) {
                            instance.expectedLength = ByteUtils.parseHexInt(hexString.substring(4, 6)) * 2 + 8;
                            instance.buffer = hexString;
                            // The time stamp opens the 1000 ms window in which following chunks
                            // are taken as continuations.
                            instance.lastFrameTime = System.currentTimeMillis();
                            instance.state = 0;
                            return;
                        }
                        instance.mainHandler.post(new FrameEventTask(instance, deviceInfo2, 6));
                        return;
                    } else if (StringChecks.startsWith(hexString, "F700", false)) {
                        instance.mainHandler.post(new FrameEventTask(instance, 7));
                        return;
                    } else if (StringChecks.startsWith(hexString, "F800", false)) {
                        instance.mainHandler.post(new FrameEventTask(instance, 8));
                        return;
                    } else if (StringChecks.startsWith(hexString, "F900", false) || StringChecks.startsWith(hexString, "F901", false)) {
                        instance.mainHandler.post(new FrameEventTask(instance, 9));
                        return;
                    } else if (StringChecks.startsWith(hexString, "EF00", false)) {
                        instance.mainHandler.post(new FrameEventTask(instance, 10));
                        return;
                    } else if (StringChecks.startsWith(hexString, "EF01", false)) {
                        instance.mainHandler.post(new FrameEventTask(instance, 0));
                        return;
                    } else if (StringChecks.startsWith(hexString, "EF02", false)) {
                        instance.mainHandler.post(new FrameEventTask(instance, 1));
                        return;
                    } else if (StringChecks.startsWith(hexString, "EF03", false)) {
                        instance.mainHandler.post(new FrameEventTask(instance, 2));
                        return;
                    } else {
                        // Any other leading bytes go to the DeviceDataParser held by the shared
                        // TaggedHolder, which is created lazily with the same double-checked
                        // locking.
                        if (TaggedHolder.sInstance == null) {
                            synchronized (TaggedHolder.class) {
                                if (TaggedHolder.sInstance == null) {
                                    TaggedHolder.sInstance = new TaggedHolder(0);
                                }
                            }
                        }
                        TaggedHolder taggedHolder = TaggedHolder.sInstance;
                        DeviceDataParser parser = (DeviceDataParser) taggedHolder.value;
                        // the same frame repeated within 2.5 s is ignored
                        if (parser.lastFrame.equals(hexString) && System.currentTimeMillis() - parser.timestamp <= 2500L) {
                            return;
                        }
                        // The last frame and its time are updated before the type checks, so even
                        // ignored frames such as F100 reset the 2.5 s duplicate window.
                        parser.timestamp = System.currentTimeMillis();
                        parser.lastFrame = hexString;
                        if (hexString.equals("F200")) {
                            parser.mainHandler.post(new ParserTask(parser, deviceInfo2, 16));
                            return;
                        } else if (hexString.equals("F100")) {
                            return;
                        } else {
                            // An F1 frame of 16 characters, 8 bytes, carries a device date and
                            // time; it is only formatted here.
                            if (StringChecks.startsWith(hexString, "F1", false) && hexString.length() == 16) {
                                "deviceDateTime : ".concat(DeviceUtility.formatTimestampAt(2, hexString));
                                return;
                            } else if (hexString.length() == 22) {
                                if (!parser.lastShortFrame.equals(hexString)) {
                                    parser.lastShortFrame = hexString;
                                    if (deviceInfo2.protocolType == ProtocolType.PPDeviceProtocolTypeV2) {
                                        parser.parseFrame(hexString, deviceInfo2);
                                        return;
                                    }
                                    parser.parseCompactFrame(hexString, deviceInfo2);
                                }
                                return;
                            } else {
                                String frame = hexString;
                                // Only 36- or 40-character frames are full data frames; a frame of
                                // any other length is stored in lastData and dropped, and the next
                                // such frame is joined after the stored part and clears lastData,
                                // going on only if the result is 36 or 40 characters long.
                                if (frame.length() != 36 && frame.length() != 40) {
                                    if (TextUtils.isEmpty(parser.lastData)) {
                                        parser.lastData = frame;
                                    } else {
                                        frame = parser.lastData.concat(frame);
                                        parser.lastData = "";
                                    }
                                    if (frame.length() != 36 && frame.length() != 40) {
                                        return;
                                    }
                                }
                                parser.onDataReceived(frame, deviceInfo2);
                            }
                        }
                        return;
                    }
                } else {
                    // Devices without the Wi-Fi flags send the whole notification as hex to the
                    // shared TaggedHolder, and only when device info is present.
                    String hexString2 = ByteUtils.toHexString(bArr);
                    "reciveData:".concat(hexString2);
                    DeviceInfo deviceInfo3 = connectableDevice.device;
                    if (deviceInfo3 != null) {
                        if (TaggedHolder.sInstance == null) {
                            synchronized (TaggedHolder.class) {
                                if (TaggedHolder.sInstance == null) {
                                    TaggedHolder.sInstance = new TaggedHolder(0);
                                }
                            }
                        }
                        TaggedHolder taggedHolder4 = TaggedHolder.sInstance;
                        if (taggedHolder4 != null) {
                            taggedHolder4.onDeviceIdentified(hexString2, deviceInfo3);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            case 12: {
                String sign = (String) this.first;
                ConnectDeviceTask connectDeviceTask = (ConnectDeviceTask) this.second;
                // Advertisement sign strings of 38 or more characters drop the first 16 hex
                // characters, 8 bytes, and strings of 34 to 37 drop 12; either minimum length
                // leaves 22 characters for validation.
                if (sign.length() >= 38) {
                    String outData = sign.substring(16);
                    // A missing provider instance or a failed isValidCode check logs the extracted
                    // data and stops; only valid data reaches onDeviceIdentified.
                    if (TaggedHolderProvider.get() == null || !TaggedHolder.isValidCode(outData)) {
                        Logger2.log("onSearchResponse sign is error outData:".concat(outData));
                        return;
                    } else {
                        DeviceInfo deviceInfo4 = connectDeviceTask.device;
                        if (deviceInfo4 != null) {
                            TaggedHolder holder = TaggedHolderProvider.get();
                            if (holder != null) {
                                holder.onDeviceIdentified(outData, deviceInfo4);
                            }
                        }
                        return;
                    }
                } else if (sign.length() >= 34) {
                    String outData = sign.substring(12);
                    if (TaggedHolderProvider.get() == null || !TaggedHolder.isValidCode(outData)) {
                        Logger2.log("onSearchResponse sign is error outData:".concat(outData));
                        return;
                    } else {
                        DeviceInfo deviceInfo5 = connectDeviceTask.device;
                        if (deviceInfo5 != null) {
                            TaggedHolder holder = TaggedHolderProvider.get();
                            if (holder != null) {
                                holder.onDeviceIdentified(outData, deviceInfo5);
                            }
                        }
                        return;
                    }
                } else {
                    return;
                }
            }
            case 13: {
                byte[] bArr2 = (byte[]) this.first;
                BleSession coconutController = (BleSession) this.second;
                String hexString3 = ByteUtils.toHexString(bArr2);
                "PPBlutoothPeripheralCoconutController bleNotifyResponse receiverData: ".concat(hexString3);
                DeviceInfo deviceInfo6 = coconutController.device;
                if (deviceInfo6 != null) {
                    if (TaggedHolder.sInstance == null) {
                        synchronized (TaggedHolder.class) {
                            if (TaggedHolder.sInstance == null) {
                                TaggedHolder.sInstance = new TaggedHolder(0);
                            }
                        }
                    }
                    TaggedHolder taggedHolder6 = TaggedHolder.sInstance;
                    if (taggedHolder6 != null) {
                        taggedHolder6.onDeviceIdentified(hexString3, deviceInfo6);
                        // The notification is routed in full, with no prefix checks, once device
                        // info is present.
                        return;
                    }
                    return;
                }
                return;
            }
            case 14: {
                byte[] bArr3 = (byte[]) this.first;
                BleDeviceConnection bleDeviceConnection = (BleDeviceConnection) this.second;
                String hexString4 = ByteUtils.toHexString(bArr3);
                // Routes the raw hex with the connection's device, which the router receives even
                // when null.
                DeviceRouter.get().route(hexString4, bleDeviceConnection.device);
                return;
            }
            case 15: {
                byte[] bArr4 = (byte[]) this.first;
                BleDeviceConnection bleDeviceConnection2 = (BleDeviceConnection) this.second;
                String hexString5 = ByteUtils.toHexString(bArr4);
                // Behaves the same as kind 14.
                DeviceRouter.get().route(hexString5, bleDeviceConnection2.device);
                return;
            }
            case 16: {
                String sign2 = (String) this.first;
                ConnectDeviceTask connectDeviceTask2 = (ConnectDeviceTask) this.second;
                // For 38 or more characters the frame is everything after character 16; for 34 to
                // 37 it is the last 22 characters, so a 36-character sign gives characters 14 to
                // 36.
                if (sign2.length() >= 38) {
                    String frame = sign2.substring(16);
                    DeviceRouter.get().route(frame, connectDeviceTask2.device);
                    return;
                } else if (sign2.length() >= 34) {
                    String frame = sign2.substring(sign2.length() - 22);
                    DeviceRouter.get().route(frame, connectDeviceTask2.device);
                    return;
                } else {
                    return;
                }
            }
            case 17: {
                ConnectDeviceTask connectDeviceTask3 = (ConnectDeviceTask) this.first;
                String sign3 = (String) this.second;
                String tag = connectDeviceTask3.logTag;
                DeviceInfo deviceInfo7 = connectDeviceTask3.device;
                if (deviceInfo7 != null) {
                    // The sign must be non-empty and at least advLength bytes long, counted as two
                    // hex characters per byte.
                    if (sign3.length() > 0 && sign3.length() >= deviceInfo7.advLength * 2) {
                        // The frame starts after macAddressStart + 1 bytes and spans 11 bytes;
                        // macAddressStart 7 gives characters 16 to 38.
                        int startPosition = (deviceInfo7.macAddressStart + 1) * 2;
                        int endPosition = startPosition + 22;
                        if (endPosition <= sign3.length()) {
                            String frame = sign3.substring(startPosition, endPosition);
                            DeviceRouter.get().route(frame, connectDeviceTask3.device);
                            return;
                        }
                        // Logs the tag, the data and the computed start when the 22-character
                        // window runs past the end of the string.
                        Logger2.log(tag + " onSearchResponse len error data:" + sign3 + " startPosition:" + startPosition);
                        return;
                    }
                    Logger2.log(tag + " onSearchResponse len error data:" + sign3 + " advLength:" + deviceInfo7.advLength);
                    return;
                }
                return;
            }
            case 18: {
                String sign4 = (String) this.first;
                ConnectDeviceTask connectDeviceTask4 = (ConnectDeviceTask) this.second;
                String tag = connectDeviceTask4.logTag;
                DeviceInfo deviceInfo8 = connectDeviceTask4.device;
                if (deviceInfo8 != null) {
                    int advLength = deviceInfo8.advLength;
                    if (sign4.length() >= advLength * 2) {
                        DeviceInfo deviceInfo9 = connectDeviceTask4.device;
                        // Uses macAddressStart 7 when the device field reads null at this point,
                        // giving a window from 16 to 38.
                        int startPosition = ((deviceInfo9 != null ? deviceInfo9.macAddressStart : 7) + 1) * 2;
                        int endPosition = startPosition + 22;
                        if (endPosition <= sign4.length()) {
                            String frame = sign4.substring(startPosition, endPosition);
                            // Unlike kind 17, the window is checked with isValidCode before it
                            // reaches the shared TaggedHolder.
                            if (TaggedHolderProvider.get() == null || !TaggedHolder.isValidCode(frame)) {
                                Logger2.log("onSearchResponse sign is error data:".concat(sign4));
                                return;
                            }
                            TaggedHolder holder = TaggedHolderProvider.get();
                            if (holder != null) {
                                DeviceInfo deviceInfo10 = connectDeviceTask4.device;
                                holder.onDeviceIdentified(frame, deviceInfo10);
                                return;
                            }
                            return;
                        }
                        Logger2.log(tag + " onSearchResponse len error data:" + sign4 + " startPosition:" + startPosition);
                        return;
                    }
                    Logger2.log(tag + " onSearchResponse len error data:" + sign4 + " advLength:" + advLength);
                    return;
                }
                return;
            }
            case 19: {
                String errorCode = (String) this.first;
                MethodResult methodResult3 = (MethodResult) this.second;
                // A null code means success with a null result; otherwise the same string serves
                // as both error code and message.
                if (errorCode == null) {
                    methodResult3.success(null);
                    return;
                } else {
                    methodResult3.error(errorCode, errorCode, null);
                    return;
                }
            }
            case 20:
                ((Dispatcher) this.first).dispatch((Payload) this.second);
                return;
            case 21: {
                PlayerController playerController = (PlayerController) this.first;
                Listener listener = (Listener) this.second;
                // A pending side track swaps the listener for a TimeOffset built from the same
                // constant that the live check compares against.
                playerController.activeSource = playerController.pendingSideTrack == null ? listener : new TimeOffset(-9223372036854775807L);
                playerController.duration = listener.getDuration();
                // Live is worked out only while the duration is not yet known, and then only when
                // the listener's duration equals that constant; a known duration always means not
                // live.
                playerController.isLive = !playerController.durationKnown ? listener.getDuration() == -9223372036854775807L : false;
                // Playback state is set to 7 for live and 1 otherwise.
                playerController.playbackState = playerController.isLive ? 7 : 1;
                // The first run prepares the controller; once it is ready, the renderer is updated
                // with the new duration, tracks and live flag.
                if (!playerController.ready) {
                    playerController.prepare();
                } else {
                    playerController.renderer.update(playerController.duration, listener.getTracks(), playerController.isLive);
                }
                return;
            }
            case 22:
                ((FontHolder) this.first).setTypeface((Typeface) this.second);
                return;
            case 23: {
                RingBridge ringBridge = (RingBridge) this.first;
                ScanSession scanSession = (ScanSession) this.second;
                ScanSession activeScan = ringBridge.activeScanCallback;
                Map candidates = ringBridge.discoveredDevices;
                // Acts only if this session is still the active scan and not stopped, so a
                // timeout from a finished or replaced scan does nothing.
                if (activeScan == scanSession && !scanSession.stopped) {
                    Log.i("RingBridge", "scan timeout candidates=" + candidates.size());
                    // Passes a fixed message only when no candidates were found, and null when
                    // some were.
                    RingBridge.finishScan(ringBridge, scanSession,
                            candidates.isEmpty()
                            ? "\u672a\u627e\u5230\u9644\u8fd1\u7684\u7ffc\u6212\uff0c\u8bf7\u5c06\u6212\u6307\u653e\u5165\u5145\u7535\u4ed3\u6fc0\u6d3b\u540e\u91cd\u8bd5\u3002"
                            : null, 4);
                }
                return;
            }
            case 24: {
                RingBridge ringBridge2 = (RingBridge) this.first;
                Integer key = (Integer) this.second;
                MethodResult methodResult5 = ringBridge2.historyAckResult;
                // A null pending result means the delete already finished, so the timeout does
                // nothing; clearing the field before reset and reply also makes a second run do
                // nothing.
                if (methodResult5 != null) {
                    ringBridge2.historyAckResult = null;
                    ringBridge2.resetHistoryState();
                    int keyValue = key;
                    Radix.check(16);
                    // The key is logged in base 16, so key 31 appears as 0x1f.
                    String hexKey = Integer.toString(keyValue, 16);
                    Log.e("RingBridge", "history delete timeout, key=0x".concat(hexKey));
                    // The reply is posted to the main handler and not sent from this thread.
                    ringBridge2.handler.post(new ResultTask(methodResult5, 2));
                }
                return;
            }
            case 25: {
                RingBridge ringBridge3 = (RingBridge) this.first;
                BluetoothDevice bluetoothDevice = (BluetoothDevice) this.second;
                // Clears the task and the scheduled flag first, so a new reconnect can be
                // scheduled whatever happens below.
                ringBridge3.reconnectTask = null;
                ringBridge3.reconnectScheduled = false;
                if (ringBridge3.shouldAttemptConnect(true)) {
                    // Tries a GATT connection for the device; a null result reports failure, while
                    // a live one is stored and a waiting event with a time stamp is emitted.
                    BluetoothGatt gatt = ringBridge3.connectGatt(bluetoothDevice, true, false);
                    if (gatt == null) {
                        ringBridge3.reportReconnectExhausted();
                    } else {
                        ringBridge3.waitingAutoConnect = true;
                        ringBridge3.gatt = gatt;
                        Log.i("RingBridge", "bounded reconnect exhausted; waiting with system autoConnect");
                        RingBridge.emitEvent(ringBridge3, MapBuilder2.mapOf(new KeyValue("event", "waiting"), new KeyValue("ts", TimeSource.nowMillis())));
                    }
                }
                return;
            }
            case 26: {
                RingBridge ringBridge4 = (RingBridge) this.first;
                PendingCommand pendingCommand = (PendingCommand) this.second;
                // Identity check: a timer for a command that has since been replaced or finished
                // is ignored.
                if (ringBridge4.activeMeasure == pendingCommand) {
                    // Attempts 0 to 2 retry and the third timeout fails the command, with false
                    // passed to failCommand.
                    if (pendingCommand.attempts < 3) {
                        ringBridge4.startPendingCommand(pendingCommand);
                    } else {
                        ringBridge4.completeDisconnect(pendingCommand, false);
                    }
                }
                return;
            }
            case 27: {
                RingBridge ringBridge5 = (RingBridge) this.first;
                QueuedGattWrite operation = (QueuedGattWrite) this.second;
                // Both the write object and the transport generation must match, so a timeout
                // armed before the transport was rebuilt does not tear down the new one.
                if (ringBridge5.currentOp == operation && operation.generation == ringBridge5.connectStartTimestamp) {
                    // Clears the current write and the timeout task before reporting, leaving no
                    // write in flight.
                    ringBridge5.currentOp = null;
                    ringBridge5.authState = null;
                    int key = operation.key;
                    Radix.check(16);
                    String hexKey = Integer.toString(key, 16);
                    int flag = operation.flag;
                    Radix.check(16);
                    String hexFlag = Integer.toString(flag, 16);
                    long id = operation.traceId;
                    long generation = operation.generation;
                    // The elapsed time uses SystemClock.elapsedRealtime, which keeps counting
                    // through device sleep and is not affected by wall-clock changes.
                    long elapsedRealtime = SystemClock.elapsedRealtime() - operation.sentAtMs;
                    StringBuilder builder = EncoderBuilder.builderOf("GATT write callback timeout; rebuilding transport key=0x", hexKey, " flag=0x", hexFlag, " id=");
                    builder.append(id);
                    builder.append(" generation=");
                    builder.append(generation);
                    builder.append(" elapsedMs=");
                    builder.append(elapsedRealtime);
                    Log.w("RingBridge", builder.toString());
                    // The same fixed message goes to the write's own callback when one is set, to
                    // the write-failure notifier and to a connecting event, in that order.
                    CompletionCallback completionCallback = operation.onFailure;
                    if (completionCallback != null) {
                        completionCallback.complete("\u7ffc\u6212\u5199\u5165\u901a\u9053\u65e0\u54cd\u5e94\uff0c\u6b63\u5728\u81ea\u52a8\u6062\u590d");
                    }
                    ringBridge5.failAllPending("\u7ffc\u6212\u5199\u5165\u901a\u9053\u65e0\u54cd\u5e94\uff0c\u6b63\u5728\u81ea\u52a8\u6062\u590d");
                    RingBridge.emitEvent(ringBridge5, MapBuilder2.mapOf(new KeyValue("event", "connecting"), new KeyValue("message",
                            "\u7ffc\u6212\u5199\u5165\u901a\u9053\u65e0\u54cd\u5e94\uff0c\u6b63\u5728\u81ea\u52a8\u6062\u590d"), new KeyValue("ts", TimeSource.nowMillis())));
                    BluetoothGatt bluetoothGatt = ringBridge5.gatt2;
                    // The rebuild starts with a disconnect of the current GATT, and only if one
                    // exists.
                    if (bluetoothGatt != null) {
                        bluetoothGatt.disconnect();
                    }
                }
                return;
            }
            case 28: {
                GuardianMeasurement boundDevice = (GuardianMeasurement) this.first;
                RingBridge ringBridge6 = (RingBridge) this.second;
                // Restarts binding only when the requested record is non-null and both its device
                // id and window id match the bridge's current binding record, compared with
                // ObjectsUtil.equal.
                if (boundDevice != null) {
                    GuardianMeasurement boundDevice2 = ringBridge6.bindingRecord;
                    if (ObjectsUtil.equal(boundDevice2 != null ? boundDevice2.windowId : null, boundDevice.windowId)) {
                        GuardianMeasurement boundDevice3 = ringBridge6.bindingRecord;
                        if (ObjectsUtil.equal(boundDevice3 != null ? boundDevice3.deviceId : null, boundDevice.deviceId)) {
                            GuardianMeasurement boundDevice4 = ringBridge6.bindingRecord;
                            if (boundDevice4 != null) {
                                // Clears the pending binding before starting the new one, passing
                                // null as the third argument.
                                ringBridge6.pendingBinding = null;
                                ringBridge6.startBinding(boundDevice4.deviceId, boundDevice4.windowId, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                ((RingBridge) this.first).getLazyHelper().record((TelemetryEvent) this.second);
                return;
        }
    }
}
