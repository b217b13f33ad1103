/*
 * Converts one location result into a four-entry map and completes a MethodResult with it. When
 * the result is null, it uses the location given at construction instead. If both are null, it
 * completes with null.
 */
package unnamed;

import android.location.Location;

import java.util.Map;
import java.util.function.Consumer;

public final class LocationConsumer implements Consumer {
    public final MethodResult callback;
    public final Location fallbackLocation;

    public LocationConsumer(MethodResult methodResult, Location location) {
        this.callback = methodResult;
        this.fallbackLocation = location;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // The constructor's location is used only when the result location is null.
        Location location = (Location) obj;
        if (location == null) {
            location = this.fallbackLocation;
        }
        Map result = null;
        if (location != null) {
            // The float accuracy is widened to double, and the fix time is boxed as a Long under
            // timestampMs.
            result = MapBuilder.mapOf(new KeyValue[]{new KeyValue("latitude", Double.valueOf(location.getLatitude())), new KeyValue("longitude", Double.valueOf(location.getLongitude())), new KeyValue("accuracyMeters", Double.valueOf((double) location.getAccuracy())), new KeyValue("timestampMs", Long.valueOf(location.getTime()))});
        }
        this.callback.success(result);
    }
}
