/*
 * Drives the location method channel end to end inside Robolectric: PhoneHost launches
 * MainActivity, Calls.call sends each method, and the returned Calls object holds the value or
 * error code once answered. The shadow LocationManager and application permissions set up each
 * case. Locations reach listeners through phone.fix, and the main looper must be idled before the
 * answer appears. Tests cover the permission flow with request code 1001, the age rule for the
 * current position, the weather listener and its accuracy filter, busy, cancel, timeout and
 * provider states, and behaviour after the activity stops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Calls.call;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.norvinex.yima_flutter.MainActivity;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;

/** The /location channel (LocationMethodHandler, LocationHelper) and MainActivity's code 1001. */
@RunWith(RobolectricTestRunner.class)
public class LocationChannelTest {
  /**
   * The same application supplies the permissions and the location service for every test.
   */
  final Application app = RuntimeEnvironment.getApplication();
  ActivityController<MainActivity> controller;
  ShadowLocationManager locations;
  /**
   * PhoneHost launches the activity and feeds in locations.
   */
  PhoneHost phone;

  @Before
  public void launch() {
    // Fixes carry their age on the elapsed-realtime clock, which starts near zero here.
    ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
    phone = new PhoneHost(System.out, new File(app.getFilesDir(), "documents"));
    controller = phone.launch();
    // Shadow of the application's LocationManager, so the providers and cached locations set here
    // are what the channel sees.
    locations = shadowOf(app.getSystemService(LocationManager.class));
  }

  /**
   * Builds a location ageMs old on both the wall clock and the elapsed-realtime clock, at fixed
   * coordinates with the given accuracy.
   */
  static Location fix(String provider, float accuracy, long ageMs) {
    Location fix = new Location(provider);
    fix.setLatitude(31.23);
    fix.setLongitude(121.47);
    fix.setAccuracy(accuracy);
    fix.setTime(System.currentTimeMillis() - ageMs);
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() - ageMs * 1_000_000L);
    return fix;
  }

  @Test
  public void permissionIsRequestedAndReported() {
    // Nothing is granted yet, so the status is denied.
    assertEquals("denied", call("location", "getPermissionStatus").value);
    Calls request = call("location", "requestPermission");
    assertEquals(1001, shadowOf(controller.get()).getLastRequestedPermission().requestCode);
    PhoneHost.answerPrompt(controller.get(), true);
    // The pending call is answered only once the prompt is granted.
    assertEquals("granted", request.value);
    assertEquals("granted", call("location", "getWeatherPermissionStatus").value);

    // Approximate location is enough for the status but not for the weather position.
    shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    // Coarse permission alone keeps the general status granted.
    assertEquals("granted", call("location", "getPermissionStatus").value);
    assertEquals("denied", call("location", "getWeatherPermissionStatus").value);
    // The weather position refuses before it looks for a location.
    assertEquals("LOCATION_PRECISE_REQUIRED", call("location", "getWeatherPosition", "requestId", "w").code);

    // A request still open when the activity stops is answered denied; then there is no activity.
    Calls open = call("location", "requestPermission");
    controller.pause().stop();
    // Stopping the activity answers the open request with denied.
    assertEquals("denied", open.value);
    // With no activity, the current position fails with NO_ACTIVITY, the weather position with
    // LOCATION_UNAVAILABLE, and a new permission request is denied at once.
    assertEquals("NO_ACTIVITY", call("location", "getCurrentPosition").code);
    assertEquals("LOCATION_UNAVAILABLE", call("location", "getWeatherPosition", "requestId", "w").code);
    assertEquals("denied", call("location", "requestPermission").value);
  }

  @Test
  public void currentPositionUsesAFreshFixOrAsksForOne() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    // A network location 60 seconds old with 50 m accuracy is recent enough to return directly.
    locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix("network", 50f, 60_000L));
    Map<?, ?> position = (Map<?, ?>) call("location", "getCurrentPosition").value;
    assertEquals(31.23, (Double) position.get("latitude"), 1e-9);
    assertEquals(50.0, (Double) position.get("accuracyMeters"), 1e-9);

    // A fix older than ten minutes makes it ask the first enabled provider for a new one.
    locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix("network", 50f, 1_200_000L));
    // This location is 20 minutes old, past the ten-minute limit, so the call waits for a new one.
    Calls fresh = call("location", "getCurrentPosition");
    phone.fix(31.23, 121.47, 20f, null);
    // Idling the main looper delivers the new location, and the reply carries its 20 m accuracy.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(20.0, (Double) ((Map<?, ?>) fresh.value).get("accuracyMeters"), 1e-9);
  }

  @Test
  public void weatherPositionTakesTheFirstValidGpsFix() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // The first weather request, for id w1, registers a GPS listener and waits.
    Calls weather = call("location", "getWeatherPosition", "requestId", "w1");
    // A second request while w1 is open gets LOCATION_BUSY instead of waiting.
    assertEquals("LOCATION_BUSY", call("location", "getWeatherPosition", "requestId", "w2").code);
    phone.fix(31.23, 121.47, 5000f, null);
    shadowOf(Looper.getMainLooper()).idle();
    // A 5000 m location is too coarse and leaves w1 unanswered.
    assertFalse(weather.answered);
    phone.fix(31.23, 121.47, 8f, "Shanghai");
    shadowOf(Looper.getMainLooper()).idle();
    Map<?, ?> position = (Map<?, ?>) weather.value;
    assertEquals(8.0, (Double) position.get("accuracyMeters"), 1e-9);
    // Locations delivered by the listener are tagged gps_listener, and the city passed with the
    // location comes back with geocode status resolved.
    assertEquals("gps_listener", position.get("source"));
    assertEquals("Shanghai", position.get("cityName"));
    assertEquals("resolved", position.get("geocodeStatus"));
    // Answering the request removes the listener.
    assertTrue(locations.getLocationUpdateListeners().isEmpty());

    // A recent cached GPS fix answers at once; without a geocoder the place stays unknown.
    PhoneGeocoder.present = false;
    // A cached GPS location 20 seconds old at 8 m answers w3 at once, without a listener.
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix("gps", 8f, 20_000L));
    position = (Map<?, ?>) call("location", "getWeatherPosition", "requestId", "w3").value;
    assertEquals("gps_recent_cache", position.get("source"));
    // With the geocoder absent, the geocode status is unavailable.
    assertEquals("unavailable", position.get("geocodeStatus"));
  }

  @Test
  public void weatherPositionEndsOnCancelOrTimeout() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Calls cancelled = call("location", "getWeatherPosition", "requestId", "w1");
    // Cancelling an unknown id returns false and leaves w1 waiting.
    assertEquals(Boolean.FALSE, call("location", "cancelWeatherPosition", "requestId", "w0").value);
    assertFalse(cancelled.answered);
    assertEquals(Boolean.TRUE, call("location", "cancelWeatherPosition", "requestId", "w1").value);
    // Cancelling the open id returns true and answers it with LOCATION_CANCELLED.
    assertEquals("LOCATION_CANCELLED", cancelled.code);

    Calls silent = call("location", "getWeatherPosition", "requestId", "w2");
    // No location within 15 seconds ends the request with LOCATION_TIMEOUT.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
    assertEquals("LOCATION_TIMEOUT", silent.code);
    Calls poor = call("location", "getWeatherPosition", "requestId", "w3");
    phone.fix(31.23, 121.47, 5000f, null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
    // Only a 5000 m location arrived, so the timeout is reported as LOCATION_NO_FIX instead.
    assertEquals("LOCATION_NO_FIX", poor.code);
    // None of the ended requests leaves a listener behind.
    assertTrue(locations.getLocationUpdateListeners().isEmpty());
    // Leaving the screen cancels a running request.
    Calls left = call("location", "getWeatherPosition", "requestId", "w6");
    controller.pause().stop();
    // Stopping the activity cancels the running weather request.
    assertEquals("LOCATION_CANCELLED", left.code);
    // The activity is restarted so that the later calls have one.
    controller.start().resume();

    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    // A disabled GPS provider fails at once with LOCATION_DISABLED.
    assertEquals("LOCATION_DISABLED", call("location", "getWeatherPosition", "requestId", "w4").code);
    locations.removeProvider(LocationManager.GPS_PROVIDER);
    // With the provider removed entirely, the answer is LOCATION_NO_FIX.
    assertEquals("LOCATION_NO_FIX", call("location", "getWeatherPosition", "requestId", "w5").code);
  }
}
