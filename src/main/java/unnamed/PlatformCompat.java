/*
 * Platform calls that exist only on newer API levels.
 */
package unnamed;

import android.location.Geocoder;

public final class PlatformCompat {
    private PlatformCompat() {
    }

    /** Looks up at most one address for the position; API 33 and later. */
    public static void getFromLocationAsync(Geocoder geocoder, double latitude, double longitude,
                                            Geocoder.GeocodeListener listener) {
        geocoder.getFromLocation(latitude, longitude, 1, listener);
    }
}
