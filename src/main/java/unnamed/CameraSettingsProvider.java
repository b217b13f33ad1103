/*
 * Interface for asking a camera about its supported modes and features, zoom range, flash,
 * weights, crop region and identifiers. It has two default methods: asProvider returns the
 * receiver, and setSession stores a controller in the static SessionHolder.current slot, which
 * every implementation shares.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public interface CameraSettingsProvider {
    Set getSupportedModes();

    Set getSupportedFeatures();

    int getMaxZoom();

    boolean isSupported();

    int getMinZoom();

    /**
     * Returns the receiver unchanged.
     */
    default CameraSettingsProvider asProvider() {
        return this;
    }

    int getSettingValue(int i);

    ConfigLoader getConfigLoader();

    List getOptions(int i);

    boolean isFlashAvailable();

    WeightResult getWeight();

    WeightResult getMeteringWeight();

    Object getRawConfig();

    boolean isReady();

    WeightResult getWeightResult();

    Rect getCropRegion();

    String getCameraId();

    String getId();

    int getCount();

    WeightResult getResult();

    /**
     * Null is rejected before anything is stored; each call replaces whatever controller any
     * implementation stored before.
     */
    default void setSession(PluginController controller) {
        Objects.requireNonNull(controller);
        SessionHolder.current = controller;
    }
}
