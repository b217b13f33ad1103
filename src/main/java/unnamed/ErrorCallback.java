/*
 * Finishes a GPS weather request once reverse geocoding has an outcome: the place name, or null,
 * and a status (resolved, empty, unavailable, failed or timeout). The first call answers with the
 * fix, the name, the status and the fix's source, and clears LocationState; later calls do
 * nothing.
 */
package unnamed;

import android.location.Location;
import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ErrorCallback {
    public final Ref completed;
    public final Location location;
    public final MethodResult result;
    public final String source;
    public final long startTime;

    public ErrorCallback(Ref completed, Location location, MethodResult result, String source, long startTime) {
        this.completed = completed;
        this.location = location;
        this.result = result;
        this.source = source;
        this.startTime = startTime;
    }

    public void onError(String name, String status) {
        if (completed.value) {
            return;
        }
        completed.value = true;
        LocationState.busy = false;
        LocationState.requestId = null;
        LocationState.pendingRequest = null;
        Log.i("NovaLocation", "weather_gps status=" + status + " source=" + source
                + " elapsed_ms=" + (SystemClock.elapsedRealtime() - startTime));
        Map map = new LinkedHashMap(LocationHelper.locationToMap(location));
        map.put("cityName", name);
        map.put("geocodeStatus", status);
        map.put("source", source);
        result.success(map);
    }
}
