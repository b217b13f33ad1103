/*
 * Receives GPS updates for a weather request. Every update counts as a fix received; the first
 * one that passes LocationHelper.isValidGpsFix starts resolving the position.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;

import com.norvinex.yima_flutter.MainActivity;

public final class GpsListener implements LocationListener {
    /**
     * Set to true by every update, including updates that isValidGpsFix rejects.
     */
    public final Ref fixReceived;
    public final Ref stopped;
    public final Ref completed;
    public final TimeoutHolder cancelHolder;
    public final MainActivity activity;
    public final Handler handler;
    public final TimeoutHolder timeoutHolder;
    public final TimeoutHolder listenerHolder;
    public final LocationManager manager;
    public final MethodResult result;
    public final long startTime;

    /**
     * Stores references to the Ref and TimeoutHolder objects, so a write made through them is seen
     * by every other holder of the same objects.
     */
    public GpsListener(Ref fixReceived, Ref stopped, Ref completed, TimeoutHolder cancelHolder, MainActivity activity,
                       Handler handler, TimeoutHolder timeoutHolder, TimeoutHolder listenerHolder,
                       LocationManager manager, MethodResult result, long startTime) {
        this.fixReceived = fixReceived;
        this.stopped = stopped;
        this.completed = completed;
        this.cancelHolder = cancelHolder;
        this.activity = activity;
        this.handler = handler;
        this.timeoutHolder = timeoutHolder;
        this.listenerHolder = listenerHolder;
        this.manager = manager;
        this.result = result;
        this.startTime = startTime;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Set before the validity check, so fixReceived is true even when only rejected fixes have
        // arrived.
        fixReceived.value = true;
        if (LocationHelper.isValidGpsFix(location)) {
            // The listener neither unregisters itself nor checks stopped or completed here. It
            // passes those, with listenerHolder, manager and the source tag "gps_listener", to
            // startLocationResolution on every valid update.
            LocationHelper.startLocationResolution(stopped, completed, cancelHolder, activity, handler, timeoutHolder,
                    listenerHolder, manager, result, startTime, location, "gps_listener");
        }
    }
}
