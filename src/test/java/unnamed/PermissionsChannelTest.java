/*
 * Robolectric tests of the permissions channel. The statuses map reports one entry per feature,
 * plus "retryablePermissions" and "android". A request prompts with request code 8104, or 1002 for
 * bluetooth, and is answered through PhoneHost.answerPrompt. A refusal is remembered in the shared
 * preferences, so later statuses read denied. Interrupted prompts and overlapping requests answer
 * "unknown". The @Before method declares a camera, so camera is reported as a real permission
 * rather than unsupported.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Calls.call;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.norvinex.yima_flutter.MainActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The /permissions channel (PluginController) and MainActivity's answers under code 8104. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsChannelTest {
  final Application app = RuntimeEnvironment.getApplication();
  ShadowPackageManager packages;
  MainActivity activity;

  @Before
  public void launch() {
    packages = shadowOf(app.getPackageManager());
    // Without this declared feature the camera would not be tested as present.
    packages.setSystemFeature("android.hardware.camera.any", true);
    activity = Calls.launch().get();
  }

  @Test
  public void statusesReportEveryFeature() {
    // Only coarse location is granted, so location reads granted while locationPrecise is false.
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION);
    // Because a rationale should be shown for the camera, it is listed as retryable.
    packages.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
    Map<?, ?> statuses = (Map<?, ?>) call("permissions", "statuses").value;
    assertEquals("granted", statuses.get("microphone"));
    assertEquals("granted", statuses.get("location"));
    assertEquals(Boolean.FALSE, statuses.get("locationPrecise"));
    assertEquals("denied", statuses.get("camera"));
    assertEquals(Arrays.asList("camera"), statuses.get("retryablePermissions"));
    // Notifications were neither granted nor refused, so they read notDetermined.
    assertEquals("notDetermined", statuses.get("notifications"));
    assertEquals("unsupported", statuses.get("photos"));
    assertEquals(Boolean.TRUE, statuses.get("android"));

    // Granted notifications still read denied while the app's notifications are off.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    assertEquals("denied", ((Map<?, ?>) call("permissions", "statuses").value).get("notifications"));
  }

  @Test
  public void requestPromptsAndAnswersWithTheNewStatus() {
    Calls microphone = call("permissions", "request", "permission", "microphone");
    assertFalse(microphone.answered);
    // The microphone request stays pending until the prompt with code 8104 is answered.
    assertEquals(8104, shadowOf(activity).getLastRequestedPermission().requestCode);
    // Only one request at a time.
    assertEquals("unknown", call("permissions", "request", "permission", "camera").value);

    PhoneHost.answerPrompt(activity, true);
    assertEquals("granted", microphone.value);
    // Once the microphone is granted, asking again answers at once.
    assertEquals("granted", call("permissions", "request", "permission", "microphone").value);

    // A refusal is remembered, so the status reads denied rather than notDetermined afterwards.
    Calls camera = call("permissions", "request", "permission", "camera");
    PhoneHost.answerPrompt(activity, false);
    assertEquals("denied", camera.value);
    // The refusal is stored under the permission name in the runtime-permissions preferences file.
    assertTrue(app.getSharedPreferences("yima_runtime_permissions", Context.MODE_PRIVATE)
        .getBoolean(Manifest.permission.CAMERA, false));
    assertEquals("denied", call("permissions", "request", "permission", "camera").value);

    // An interrupted request (no results) answers unknown; unknown names need no prompt.
    Calls location = call("permissions", "request", "permission", "location");
    // A canceled activity result carries no permission results, so the pending request answers
    // "unknown".
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    assertEquals("unknown", location.value);
    // A request with no permission argument answers "unsupported".
    assertEquals("unsupported", call("permissions", "request").value);
  }

  @Test
  public void bluetoothIsRequestedThroughTheRing() {
    // Declaring Bluetooth LE makes bluetooth a requestable permission.
    packages.setSystemFeature("android.hardware.bluetooth_le", true);
    Calls bluetooth = call("permissions", "request", "permission", "bluetooth");
    // Bluetooth uses request code 1002, not 8104.
    assertEquals(1002, shadowOf(activity).getLastRequestedPermission().requestCode);
    PhoneHost.answerPrompt(activity, true);
    assertEquals("granted", bluetooth.value);
  }

  @Test
  public void deniedBluetoothPromptAnswersDenied() {
    packages.setSystemFeature("android.hardware.bluetooth_le", true);
    Calls bluetooth = call("permissions", "request", "permission", "bluetooth");
    PhoneHost.answerPrompt(activity, false);
    assertEquals("denied", bluetooth.value);
  }

  @Test
  public void openSettingsShowsTheAppDetails() {
    assertEquals(Boolean.TRUE, call("permissions", "openSettings").value);
    Intent shown = shadowOf(activity).getNextStartedActivity();
    assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shown.getAction());
    // The settings intent carries a "package:" URI that names this app.
    assertEquals("package:" + app.getPackageName(), shown.getDataString());
    // A method the channel does not know is answered as not implemented.
    assertTrue(call("permissions", "nothing").notImplemented);
  }
}
