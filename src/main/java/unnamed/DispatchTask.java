/*
 * Runnable that carries seven untyped arguments and a kind code, and on run() does one of two
 * jobs. Kind 0 reports camera initialization state over a platform message channel; any other kind
 * delivers an analyzed image frame. For kind 0 the slots hold a dispatcher, preview width and
 * height, the exposure-point and focus-point support flags, and the exposure and focus modes,
 * which run() packs into a CameraState. For other kinds the slots hold the analysis use case,
 * source frame, transform matrix, output frame, crop rect, analyzer callback and a completer that
 * receives the outcome. Each slot is cast only when run() uses it, so a misplaced argument fails
 * late with ClassCastException.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Arguments map to the fields in order, with the kind code last.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraEventDispatcher dispatcher = (CameraEventDispatcher) this.first;
                Integer previewWidth = (Integer) this.second;
                Integer previewHeight = (Integer) this.third;
                Boolean exposurePointSupported = (Boolean) this.fourth;
                Boolean focusPointSupported = (Boolean) this.fifth;
                ExposureLockMode exposureMode = (ExposureLockMode) this.sixth;
                FocusModeValue focusMode = (FocusModeValue) this.seventh;
                CameraEventChannel eventChannel = (CameraEventChannel) dispatcher.eventChannel;
                // Unboxing throws NullPointerException if either preview dimension is null.
                Double width = previewWidth.doubleValue();
                Double height = previewHeight.doubleValue();
                PlatformSize size = new PlatformSize();
                size.width = width;
                size.height = height;
                PlatformExposureMode platformExposureMode;
                // Switching on a null mode throws NullPointerException. Every case assigns a
                // constant, so any mode other than auto or locked becomes AUTO; the focus switch
                // below works the same way.
                switch (exposureMode) {
                    case auto:
                        platformExposureMode = PlatformExposureMode.AUTO;
                        break;
                    case locked:
                        platformExposureMode = PlatformExposureMode.LOCKED;
                        break;
                    default:
                        platformExposureMode = PlatformExposureMode.AUTO;
                        break;
                }
                PlatformFocusMode platformFocusMode;
                switch (focusMode) {
                    case auto:
                        platformFocusMode = PlatformFocusMode.AUTO;
                        break;
                    case locked:
                        platformFocusMode = PlatformFocusMode.LOCKED;
                        break;
                    default:
                        platformFocusMode = PlatformFocusMode.AUTO;
                        break;
                }
                CameraState state = new CameraState();
                state.previewSize = size;
                if (platformExposureMode != null) {
                    state.exposureMode = platformExposureMode;
                    if (platformFocusMode != null) {
                        state.focusMode = platformFocusMode;
                        state.exposurePointSupported = exposurePointSupported;
                        state.focusPointSupported = focusPointSupported;
                        SwitchingCallback callback = new SwitchingCallback(16);
                        // The channel name is the fixed initialized-event path plus the event
                        // channel's suffix, so only a listener registered under that exact suffix
                        // receives the message.
                        String channelName = "dev.flutter.pigeon.camera_android.CameraEventApi.initialized" + (String) eventChannel.channelSuffix;
                        // The state is sent as the single element of a list, encoded with
                        // CameraEventCodec. The reply goes to a ChannelReply built from the
                        // callback and the same channel name.
                        new MessageChannel((MessageSender) eventChannel.messenger, channelName, CameraEventCodec.INSTANCE, null)
                                .send(new ArrayList<>(Collections.singletonList(state)), new ChannelReply(callback, channelName, 2));
                    } else {
                        FieldErrors.missing("Nonnull field \"focusMode\" is null.");
                    }
                } else {
                    FieldErrors.missing("Nonnull field \"exposureMode\" is null.");
                }
                return;
            }
            default: {
                ImageAnalysisBase imageAnalysisBase = (ImageAnalysisBase) this.first;
                ImageFrame frame = (ImageFrame) this.second;
                Matrix matrix = (Matrix) this.third;
                ImageFrame outputFrame = (ImageFrame) this.fourth;
                Rect cropRect = (Rect) this.fifth;
                FrameAnalyzerCallback analyzerCallback = (FrameAnalyzerCallback) this.sixth;
                ResultCompleter completer = (ResultCompleter) this.seventh;
                // A detached use case skips delivery entirely and fails the completer with
                // CancelledOperationException.
                if (imageAnalysisBase.attached) {
                    FrameTags tags = frame.getInfo().getTags();
                    long timestamp = frame.getInfo().getTimestamp();
                    // When rotationIgnored is set, the rotation is reported as 0 whatever
                    // rotationDegrees holds; for example, 90 with rotationIgnored true gives 0.
                    int rotation = imageAnalysisBase.rotationIgnored ? 0 : imageAnalysisBase.rotationDegrees;
                    int flashState = frame.getInfo().getFlashState();
                    // The new frame info keeps the source frame's tags, timestamp and flash state,
                    // but uses the computed rotation and the given matrix.
                    FrameInfo frameInfo = new FrameInfo(tags, timestamp, rotation, matrix, flashState);
                    SettableFrame settableFrame = new SettableFrame(outputFrame, null, frameInfo);
                    if (!cropRect.isEmpty()) {
                        // clip a copy of the crop rect to the frame bounds
                        Rect rect = new Rect(cropRect);
                        // Rect.intersect returns false when there is no overlap, and the rect is
                        // then emptied. On a 640x480 frame, (700,0,900,100) becomes empty, while
                        // (600,400,700,500) is clipped to (600,400,640,480).
                        if (!rect.intersect(0, 0, settableFrame.width, settableFrame.height)) {
                            rect.setEmpty();
                        }
                        synchronized (settableFrame.lock) {
                        }
                    }
                    analyzerCallback.onFrame(settableFrame);
                    // The completer completes with null only after onFrame returns, so completion
                    // means the callback has already run.
                    completer.complete(null);
                    return;
                }
                completer.fail(new CancelledOperationException("ImageAnalysis is detached"));
                return;
            }
        }
    }
}
