/*
 * Stand-in for the phone's geocoder (Robolectric's own answers nothing): a shadow of
 * android.location.Geocoder, registered in robolectric.properties. It answers the city the user
 * was in when a location fix was taken there (PhoneHost.fix), and nothing for other places.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Geocoder.class)
public class PhoneGeocoder {
    /** The city of each place a fix was taken at, by "latitude,longitude". */
    public static final Map<String, String> cities = new ConcurrentHashMap<>();
    /** False on a phone without a geocoder backend. */
    public static boolean present = true;

    @Resetter
    public static void reset() {
        cities.clear();
        present = true;
    }

    @Implementation
    protected static boolean isPresent() {
        return present;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        String city = cities.get(latitude + "," + longitude);
        if (city != null && maxResults > 0) {
            Address address = new Address(Locale.getDefault());
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setLocality(city);
            found.add(address);
        }
        return found;
    }

    @Implementation(minSdk = 33)
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }
}
