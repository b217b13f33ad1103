/*
 * Turns a finished GPS attempt into a reported result, and also checks and converts fixes.
 * startLocationResolution stops GPS listening, arms a 3-second timeout and starts reverse
 * geocoding of the fix. On API 33 and above the geocoding is asynchronous; below that it runs on a
 * daemon thread. Every outcome reaches the callback through postResult on the handler. The done
 * flag and the geocode timeout holder are shared between the timeout task and the result task.
 * failGpsAttempt ends an attempt that has no fix: it stops listening, runs any stored cancel
 * action, clears LocationState and reports an error. The Ref flags stopped and completed make a
 * second call a no-op.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;


import com.norvinex.yima_flutter.MainActivity;

public abstract class LocationHelper {
    /**
     * Uses only the first address. It prefers the trimmed locality, then the trimmed sub-admin
     * area, and otherwise sends null with status "empty". For example, a locality of "  " trims to
     * "" and so falls through to the sub-admin area.
     */
    public static final void onGeocodeResult(Handler handler, AtomicBoolean done, TimeoutHolder timeoutHolder, ErrorCallback callback, List addresses) {
        Address address;
        if (addresses != null) {
            address = (Address)CollectionUtil.firstOrNull(addresses);
        } else {
            address = null;
        }

        String name;
        if (address != null) {
            String locality = address.getLocality();
            if (locality != null) {
                name = StringUtil.trim(locality).toString();
                if (name != null) {
                    if (name.length() <= 0) {
                        name = null;
                    }

                    if (name != null) {
                        // The name is non-null on this path, so the status sent is always
                        // "resolved".
                        postResult(handler, done, timeoutHolder, callback, name, name == null ? "empty" : "resolved");
                        return;
                    }
                }
            }
        }

        // Fall back to the sub-admin area when no usable locality is present
        String subAdminArea;
        // Any missing address, missing sub-admin area or blank trimmed value sends a null name.
        if (address == null || (subAdminArea = address.getSubAdminArea()) == null
                || (name = StringUtil.trim(subAdminArea).toString()) == null || name.length() <= 0) {
            name = null;
        }

        postResult(handler, done, timeoutHolder, callback, name, name == null ? "empty" : "resolved");
    }

    public static final void postResult(Handler handler, AtomicBoolean done, TimeoutHolder timeoutHolder, ErrorCallback callback, String name, String status) {
        // Mode 2 of TaskRunnable carries the name and status; posting it means the callback work
        // runs on the handler's thread rather than the geocoding thread.
        handler.post(new TaskRunnable(done, timeoutHolder, callback, name, status, handler, 2));
    }

    public static Map locationToMap(Location location) {
        KeyValue[] entries = new KeyValue[4];
        Double latitude = location.getLatitude();
        entries[0] = new KeyValue("latitude", latitude);
        Double longitude = location.getLongitude();
        entries[1] = new KeyValue("longitude", longitude);
        // Accuracy is a float on Location and is widened to double; timestampMs is the fix's
        // wall-clock time in milliseconds since the epoch.
        Double accuracy = (double) location.getAccuracy();
        entries[2] = new KeyValue("accuracyMeters", accuracy);
        Long time = location.getTime();
        entries[3] = new KeyValue("timestampMs", time);
        return MapBuilder2.mapOf(entries);
    }

    public static final void startLocationResolution(Ref stopped, Ref completed, TimeoutHolder cancelHolder, MainActivity activity, Handler handler, TimeoutHolder timeoutHolder, TimeoutHolder listenerHolder, LocationManager manager, MethodResult result, long startTime, Location location, String source) {
        // Ignores fixes that arrive after listening was stopped or the attempt finished, so only
        // one geocode lookup ever starts per attempt.
        if (stopped.value || completed.value) {
            return;
        }

        // GPS updates and the GPS timeout are removed first, so no further fix or timeout can race
        // with this lookup.
        stopGpsListening(stopped, timeoutHolder, listenerHolder, handler, manager);
        Context applicationContext = activity.getApplicationContext();
        applicationContext.getClass();
        ErrorCallback callback = new ErrorCallback(completed, location, result, source, startTime);
        AtomicBoolean done = new AtomicBoolean(false);
        TimeoutHolder geocodeTimeout = new TimeoutHolder();
        GeocodeCancelAction cancelAction = new GeocodeCancelAction(done, geocodeTimeout, handler, 0);
        // Kind 2 reports the timeout status unless the lookup has answered first.
        TaskRunnable timeoutTask = new TaskRunnable(done, geocodeTimeout, callback, null, "timeout", handler, 2);
        // The timeout is stored in the holder it shares with the result path, so whichever side
        // runs first can cancel the other through done and geocodeTimeout.
        geocodeTimeout.value = timeoutTask;
        handler.postDelayed(timeoutTask, 3000L);

        try {
            if (!Geocoder.isPresent()) {
                // Without a Geocoder backend the result is posted straight away, with a null name
                // and status "unavailable".
                postResult(handler, done, geocodeTimeout, callback, (String)null, "unavailable");
            } else {
                Geocoder geocoder = new Geocoder(applicationContext, Locale.SIMPLIFIED_CHINESE);
                if (Build.VERSION.SDK_INT >= 33) {
                    PlatformCompat.getFromLocationAsync(geocoder, location.getLatitude(), location.getLongitude(), new GeocodeResultListener(handler, done, geocodeTimeout, callback));
                } else {
                    // Before API 33 the lookup is a blocking call, so it runs on its own daemon
                    // thread. That keeps it off the handler thread and stops it from holding the
                    // process open.
                    Runnable lookup = new TaskRunnable(geocoder, location, handler, done, geocodeTimeout, callback, 1);
                    Thread thread = new Thread(lookup);
                    thread.setDaemon(true);
                    thread.start();
                }
            }
        } catch (Exception e) {
            // Any exception while setting up the lookup is reported as status "failed" with no
            // name; the 3-second timeout stays posted.
            postResult(handler, done, geocodeTimeout, callback, (String)null, "failed");
        }

        // Published only after the lookup has started; failGpsAttempt runs it if the attempt is
        // failed afterwards.
        cancelHolder.value = cancelAction;
    }

    public static final void failGpsAttempt(Ref completed, TimeoutHolder cancelHolder, long startTime, MethodResult callback, Ref stopped, TimeoutHolder timeoutHolder, TimeoutHolder listenerHolder, Handler handler, LocationManager manager, String status) {
        // Does nothing once the attempt has completed, so a late timeout cannot report a second
        // result.
        if (!completed.value) {
            stopGpsListening(stopped, timeoutHolder, listenerHolder, handler, manager);
            CommandCallback pending = (CommandCallback)cancelHolder.value;
            if (pending != null) {
                pending.execute();
            }

            // Marks the attempt done and clears the shared LocationState before reporting, so a
            // new attempt can begin even while the callback runs.
            completed.value = true;
            LocationState.busy = false;
            LocationState.requestId = null;
            LocationState.pendingRequest = null;
            Log.i("NovaLocation", "weather_gps status=" + status + " elapsed_ms=" + (SystemClock.elapsedRealtime() - startTime));
            // Reports the status as the error code, with a fixed user-facing message and no
            // details.
            callback.error(status, "本次未取得有效 GPS 定位", (Object)null);
        }
    }

    public static final void stopGpsListening(Ref stopped, TimeoutHolder timeoutHolder, TimeoutHolder listenerHolder, Handler handler, LocationManager manager) {
        // Set before cleanup so that startLocationResolution ignores any fix that was already
        // queued.
        stopped.value = true;
        Runnable timeout = (Runnable)timeoutHolder.value;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }

        LocationListener listener = (LocationListener)listenerHolder.value;
        if (listener != null) {
            // A failure to remove updates is only logged; the stopped flag already blocks later
            // fixes.
            try {
                manager.removeUpdates(listener);
            } catch (Exception e) {
                Log.w("NovaLocation", "weather_gps cleanup=failed");
            }
        }
    }

    /** Accepts only non-mock GPS fixes with sane coordinates, accuracy up to 1000 m and at most 30 s old. */
    public static final boolean isValidGpsFix(Location location) {
        String provider = location.getProvider();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        Double accuracy;
        if (location.hasAccuracy()) {
            accuracy = (double) location.getAccuracy();
        } else {
            accuracy = null;
        }

        // Age is measured on the elapsed-realtime clock, so wall-clock changes cannot make a fix
        // look fresh or stale.
        long fixNanos = location.getElapsedRealtimeNanos();
        long nowNanos = SystemClock.elapsedRealtimeNanos();
        long time = location.getTime();
        boolean mock;
        // isMock exists from API 31; older versions use isFromMockProvider.
        if (Build.VERSION.SDK_INT >= 31) {
            mock = location.isMock();
        } else {
            mock = location.isFromMockProvider();
        }

        boolean valid;
        // Math.abs(x) <= Double.MAX_VALUE rejects NaN and infinities before the range checks. A
        // fix with no accuracy always fails. For example, a fix taken 31 s ago gives 31000000000
        // ns, which is more than 30000000000, so it is rejected.
        if (ObjectsUtil.areEqual(provider, "gps") && !mock && Math.abs(latitude) <= Double.MAX_VALUE && -90.0 <= latitude && latitude <= 90.0 && Math.abs(longitude) <= Double.MAX_VALUE && -180.0 <= longitude && longitude <= 180.0 && accuracy != null && Math.abs(accuracy) <= Double.MAX_VALUE && 0.0 <= accuracy && accuracy <= 1000.0 && time > 0L && fixNanos > 0L && nowNanos >= fixNanos && nowNanos - fixNanos <= 30000000000L) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

}
