/*
 * Builds Camera2 session settings for one use case from its configuration. fromConfig starts from
 * the use case's default session settings, if any: it copies their template type, options and
 * capture callbacks, and merges their device and session state callbacks without duplicates. It
 * then layers on the config's own Camera2 options, in this order: a tone-map override for preview
 * under the HDRnet quirk, the template type, state and capture callbacks, non-zero stabilization
 * modes, physical camera id and stream use case, and last the options gathered by an
 * OptionVisitor. addSurface and build finish the settings once fromConfig has returned a builder.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class Camera2ConfigBuilder extends SessionSettingsBuilderBase {
    /**
     * aspectRatio is used only to decide whether a preview config gets the tone-map override.
     */
    public static Camera2ConfigBuilder fromConfig(UseCaseSettings config, Size aspectRatio) {
        OptionUnpacker unpacker = (OptionUnpacker) config.retrieveOption(UseCaseSettings.OPTION_UNPACKER, null);
        // With no unpacker, StateChecks.fail is called with the target name, or with the config's
        // toString when no name is set, and null is returned if that call comes back.
        if (unpacker == null) {
            String description = config.toString();
            StateChecks.fail("Implementation is missing option unpacker for ",
                    (String) config.retrieveOption(TargetSettings.TARGET_NAME, description));
            return null;
        }
        Camera2ConfigBuilder builder = new Camera2ConfigBuilder();
        SessionSettings existingCapture = (SessionSettings) config.retrieveOption(UseCaseSettings.DEFAULT_SESSION_SETTINGS, null);
        ImmutableOptions metadata = ImmutableOptions.EMPTY;
        // The template type falls back to the default settings' repeating-capture template. It is
        // replaced by the existing capture's template, and in the end by the config's
        // TEMPLATE_TYPE option if one is set.
        int template = SessionSettings.defaultSettings().repeatingCapture.templateType;
        ArrayList states = builder.sessionStateCallbacks;
        ArrayList callbacks = builder.deviceStateCallbacks;
        CaptureSettingsBuilder mergedConfigBuilder = builder.captureConfigBuilder;
        if (existingCapture != null) {
            int iterations = 0;
            CaptureSettings innerConfig = existingCapture.repeatingCapture;
            template = innerConfig.templateType;
            iterations = 0;
            List cap = (List) existingCapture.deviceStateCallbacks;
            for (; iterations < cap.size(); ++iterations) {
                Object item = cap.get(iterations);
                CameraDevice.StateCallback sc = (CameraDevice.StateCallback) item;
                // Callbacks that are already present are skipped, so each one is kept once, in the
                // order first seen.
                if (callbacks.contains(sc) == false) {
                    callbacks.add(sc);
                }
            }
            iterations = 0;
            cap = (List) existingCapture.sessionStateCallbacks;
            for (; iterations < cap.size(); ++iterations) {
                Object item = cap.get(iterations);
                CameraCaptureSession.StateCallback sc = (CameraCaptureSession.StateCallback) item;
                if (states.contains(sc) == false) {
                    states.add(sc);
                }
            }
            mergedConfigBuilder.addAllCaptureCallbacks(innerConfig.captureCallbacks);
            metadata = innerConfig.options;
        }
        // Options come from the default capture options, or from the empty set when there are
        // none. The stabilization inserts below cast this field to Options.
        mergedConfigBuilder.options = Options.from(metadata);
        boolean isAspectRatio = config instanceof PreviewUseCaseSettings;
        if (isAspectRatio) {
            Rational acq = CameraConstants.ASPECT_RATIO_16_9;
            Object captureConfig = ServiceLocator.instance()
                    .find(PreviewPixelHDRnetQuirk.class);
            // With the HDRnet quirk, tone mapping is set for any other aspect ratio.
            if (captureConfig != null &&
                !ObjectsUtil.areEqual(CameraConstants.ASPECT_RATIO_16_9,
                        new Rational(aspectRatio.getWidth(), aspectRatio.getHeight()))) {

                 // For example, a 1920x1080 size reduces to 16/9 and gets no override, while
                 // 4032x3024 reduces to 4/3, so TONEMAP_MODE 2 is added as a Camera2Settings
                 // option.
                 Options specific = Options.create();
                 CaptureRequest.Key<Integer> tone = CaptureRequest.TONEMAP_MODE;
                 Integer val = 2;
                 OptionKey camera2 = CaptureRequestOptions.keyFor(tone);
                 specific.insert(camera2, val);
                 ImmutableOptions created = ImmutableOptions.copyOf(specific);
                 Camera2Settings wrapper = new Camera2Settings(created);
                 mergedConfigBuilder.addOptions(wrapper);
            }
        }
        new Camera2Settings(config);
        // The template found above is the fallback when the config has no TEMPLATE_TYPE.
        Object templateValue = config.retrieveOption(Camera2Settings.TEMPLATE_TYPE, template);
        mergedConfigBuilder.templateType = ((Number) templateValue).intValue();
        CameraDevice.StateCallback deviceCallback =
                (CameraDevice.StateCallback) config.retrieveOption(Camera2Settings.DEVICE_STATE_CALLBACK, null);
        // Config callbacks are added only if the merge above did not already bring them in.
        if (deviceCallback != null && !callbacks.contains(deviceCallback)) {
            callbacks.add(deviceCallback);
        }
        CameraCaptureSession.StateCallback sessionCallback =
                (CameraCaptureSession.StateCallback) config.retrieveOption(Camera2Settings.SESSION_STATE_CALLBACK, null);
        if (sessionCallback != null && !states.contains(sessionCallback)) {
            states.add(sessionCallback);
        }
        CameraCaptureSession.CaptureCallback captureCallback =
                (CameraCaptureSession.CaptureCallback) config.retrieveOption(Camera2Settings.CAPTURE_CALLBACK, null);
        // One adapter wraps the capture callback. It goes to the capture builder and, once only,
        // to the builder's own captureCallbacks list.
        if (captureCallback != null) {
            CaptureCallbackAdapter adapter = new CaptureCallbackAdapter(captureCallback);
            mergedConfigBuilder.addCaptureCallback(adapter);
            ArrayList repeatingCallbacks = builder.captureCallbacks;
            if (!repeatingCallbacks.contains(adapter)) {
                repeatingCallbacks.add(adapter);
            }
        }
        int previewStabilization = config.getPreviewStabilizationMode();
        // A mode of 0 is never written; only non-zero preview and video stabilization modes go
        // into the options.
        if (previewStabilization != 0) {
            boolean isDiff2 = previewStabilization != 0;
            if (isDiff2) {
                ((Options) mergedConfigBuilder.options).insert(UseCaseSettings.PREVIEW_STABILIZATION_MODE,
                        Integer.valueOf(previewStabilization));
            }
        }
        int flagValue = config.getVideoStabilizationMode();
        if (flagValue != 0) {
            boolean isDiff3 = flagValue != 0;
            if (isDiff3) {
                ((Options) mergedConfigBuilder.options).insert(UseCaseSettings.VIDEO_STABILIZATION_MODE,
                        Integer.valueOf(flagValue));
            }
        }
        // The physical camera id and stream use case are collected into their own Options; a value
        // the config lacks is left out, and the set is added even when empty.
        Options specificOptions = Options.create();
        OptionKey physicalIdKey = Camera2Settings.PHYSICAL_CAMERA_ID;
        String physicalCameraId = (String) config.retrieveOption(physicalIdKey, null);
        if (physicalCameraId != null) {
            specificOptions.insert(physicalIdKey, physicalCameraId);
        }
        OptionKey streamUseCaseKey = Camera2Settings.STREAM_USE_CASE;
        Long streamUseCase = (Long) config.retrieveOption(streamUseCaseKey, null);
        if (streamUseCase != null) {
            specificOptions.insert(streamUseCaseKey, streamUseCase.longValue());
        }
        mergedConfigBuilder.addOptions(specificOptions);
        // The visitor walks the config's options, and the Options it leaves in co.value are
        // frozen, wrapped and added as the last option set.
        TaggedHolder co = new TaggedHolder(7);
        OptionVisitor onCreate = new OptionVisitor(1, co, config);
        config.findOptions(onCreate);
        Object holder = co.value;
        ImmutableOptions options = ImmutableOptions.copyOf((Options) holder);
        EnumSetFactory mockManager = new EnumSetFactory(options);
        mergedConfigBuilder.addOptions(mockManager);
        return builder;
    }

    public final void addOptions(ScopedMap data) {
        CaptureSettingsBuilder request = captureConfigBuilder;
        request.addOptions(data);
    }

    /**
     * A null dynamic range is reported, and then no output config is added and the surface is not
     * registered with the capture builder.
     */
    public final void addSurface(DeferredSurface surface, DynamicRange range, int mode) {
        OutputSettingsBuilder client = OutputSettings.builder(surface);
        if (range != null) {
            client.dynamicRange = range;
            client.mode = mode;
            OutputSettings out = client.build();
            outputConfigs.add(out);
            ((HashSet) captureConfigBuilder.surfaces).add(surface);
        } else {
            Logger.reportNull("Null dynamicRange");
        }
    }

    /**
     * The callback and output lists are passed as new ArrayLists, so later builder changes do not
     * reach the returned settings.
     */
    public final SessionSettings build() {
        return new SessionSettings(
            new ArrayList(outputConfigs),
            new ArrayList(deviceStateCallbacks),
            new ArrayList(sessionStateCallbacks),
            new ArrayList(captureCallbacks),
            captureConfigBuilder.build(),
            errorListener, inputConfiguration, sessionType, postviewOutputConfig);
    }
}
