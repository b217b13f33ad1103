/*
 * Receives the outcome of an asynchronous reverse geocode (API 33 and later) and hands it to
 * LocationHelper; an error is reported with status "failed".
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GeocodeResultListener implements Geocoder.GeocodeListener {
    public final Handler handler;
    public final AtomicBoolean done;
    public final TimeoutHolder timeoutHolder;
    public final ErrorCallback callback;

    public GeocodeResultListener(Handler handler, AtomicBoolean done, TimeoutHolder timeoutHolder, ErrorCallback callback) {
        this.handler = handler;
        this.done = done;
        this.timeoutHolder = timeoutHolder;
        this.callback = callback;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        LocationHelper.onGeocodeResult(handler, done, timeoutHolder, callback, addresses);
    }

    @Override
    public void onError(String errorMessage) {
        LocationHelper.postResult(handler, done, timeoutHolder, callback, null, "failed");
    }
}
