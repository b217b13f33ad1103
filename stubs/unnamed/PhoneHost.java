/*
 * Stand-in for the phone and its user, the host the app runs on (Robolectric plays Android): what
 * the phone has, and what the user and time do around the app. The phone has Bluetooth LE with
 * the adapter on, a camera, a step counter, GPS and network location, Android's key store
 * (AndroidKeyStoreFake), a geocoder (PhoneGeocoder), a microphone that hears a tone
 * (PhoneMicrophone) and a documents app over a local folder (FolderDocuments). While time passes
 * (settle), the user answers each permission prompt "allow" through the activity's result path,
 * as Android dispatches it, each folder picker with a folder and each share sheet (ShareSheet);
 * services the app starts are created and started, and destroyed once stopped; new notifications
 * are printed, and so is each start and end of the app's window keeping the screen on. The app's
 * window has focus while it is on screen. The host lines of a calls file (README) play the rest:
 * perform, such as the user tapping a health alert notification (open), the phone's battery
 * level (battery) and Bluetooth turned off and on (bluetooth).
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.view.Window;
import android.view.WindowManager;

import com.norvinex.yima_flutter.MainActivity;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

public final class PhoneHost {
    /** The authority of the documents app's folders. */
    public static final String DOCUMENTS = "com.android.externalstorage.documents";
    static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    public final Application app = RuntimeEnvironment.getApplication();
    public final PrintStream out;
    public final Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
    public final FolderDocuments documents;
    public ActivityController<MainActivity> activity;
    /** The Bluetooth devices in range, whose host lines perform hands on. */
    public DevicesInRange devices;
    /** What the user does at the next prompt and the next folder picker or share sheet. */
    public boolean denyNext;
    public boolean cancelNext;
    public String pickNext;
    final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    final Set<Notification> shown = Collections.newSetFromMap(new IdentityHashMap<>());
    int startId;
    /** Whether the app is on screen, and whether its window was last seen keeping the screen on. */
    boolean onScreen;
    boolean keptOn;

    /** The phone, with its documents app over folder. */
    public PhoneHost(PrintStream out, File folder) {
        this.out = out;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        packages.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(stepCounter);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        AndroidKeyStoreFake.install();
        PhoneMicrophone.install();
        folder.mkdirs();
        documents = Robolectric.buildContentProvider(FolderDocuments.class).create(DOCUMENTS).get();
        documents.base = folder;
    }

    /** The user opens the app. */
    public ActivityController<MainActivity> launch() {
        return launch(null);
    }

    /**
     * The app opens with intent (none: from the launcher); its window gets focus, and the screen
     * shows each change of the window's attributes (showScreen), told through the window's callback.
     */
    ActivityController<MainActivity> launch(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().windowFocusChanged(true);
        onScreen = true;
        Window window = activity.get().getWindow();
        Window.Callback callback = window.getCallback();
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
                    try {
                        return method.invoke(callback, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    } finally {
                        if (method.getName().equals("onWindowAttributesChanged")) {
                            showScreen(window);
                        }
                    }
                }));
        return activity;
    }

    /** The app leaves the screen: its window loses focus, it pauses and stops. */
    public void background() {
        activity.windowFocusChanged(false).pause().stop();
        onScreen = false;
    }

    /** The app comes back on screen, and its window gets focus. */
    public void foreground() {
        activity.start().resume().windowFocusChanged(true);
        onScreen = true;
    }

    /**
     * The user taps the health alert notification of alertId, received at receivedAt: it opens
     * MainActivity with the alert's reference, a new intent for a running app (brought back on
     * screen), a launch otherwise.
     */
    public void open(String alertId, long receivedAt) {
        Intent tap = new Intent(app, MainActivity.class).putExtra("nativeAlertId", alertId).putExtra("receivedAt", receivedAt);
        if (activity == null) {
            launch(tap);
            return;
        }
        activity.newIntent(tap);
        if (!onScreen) {
            foreground();
        }
    }

    /** The phone's battery at level percent, charging or not: the sticky broadcast it keeps. */
    public void battery(int level, boolean charging) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_USB : 0)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING));
    }

    /** The user turns Bluetooth on or off: the adapter's state changes, and it broadcasts so. */
    public void bluetooth(boolean on) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        int previous = adapter.getState();
        shadowOf(adapter).setEnabled(on);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, previous).putExtra(BluetoothAdapter.EXTRA_STATE, adapter.getState()));
    }

    /**
     * Lets ms pass in small steps, the user and the phone answering meanwhile. The main looper's
     * clock moves on by the real time that passed, so the phone's clocks keep together.
     */
    public void settle(long ms) {
        long last = System.currentTimeMillis();
        for (long passed = 0; passed < ms; ) {
            answer();
            runServices();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            passed += now - last;
            last = now;
        }
        answer();
        runServices();
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (shown.add(notification)) {
                out.println("   notification " + notification.getChannelId() + " "
                        + DartDriver.show(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE))) + " "
                        + DartDriver.show(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT))));
            }
        }
    }

    /** Shows when the app's window starts and stops keeping the screen on. */
    void showScreen(Window window) {
        boolean on = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
        if (on != keptOn) {
            keptOn = on;
            out.println(on ? "   screen kept on" : "   screen no longer kept on");
        }
    }

    /** Answers the prompts and pickers the activity has opened. */
    void answer() {
        if (activity == null) {
            return;
        }
        Activity current = activity.get();
        ShadowActivity.IntentForResult asked;
        while ((asked = shadowOf(current).getNextStartedActivityForResult()) != null) {
            if (asked.intent.hasExtra(NAMES)) {
                answerPrompt(current, asked, !denyNext);
                denyNext = false;
            } else if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(asked.intent.getAction())) {
                if (cancelNext) {
                    shadowOf(current).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
                } else {
                    shadowOf(current).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(pick(pickNext)));
                }
                cancelNext = false;
                pickNext = null;
            }
        }
        if (ShareSheet.answer(current, cancelNext)) {
            cancelNext = false;
        }
    }

    /** The user's answer to the activity's oldest open permission prompt. */
    public static void answerPrompt(Activity activity, boolean allow) {
        answerPrompt(activity, shadowOf(activity).getNextStartedActivityForResult(), allow);
    }

    static void answerPrompt(Activity activity, ShadowActivity.IntentForResult asked, boolean allow) {
        String[] names = asked.intent.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
    }

    /**
     * The tree of the folder the user picks in the documents app: path below its base ("Backups"
     * when none is given), made if missing; a last name ending in * picks the newest folder that
     * starts with it.
     */
    public Uri pick(String path) {
        path = path == null ? "Backups" : path;
        if (path.endsWith("*")) {
            File parent = new File(documents.base, path).getParentFile();
            String prefix = new File(path).getName().replace("*", "");
            String newest = null;
            for (String name : parent.list()) {
                if (name.startsWith(prefix) && (newest == null || name.compareTo(newest) > 0)) {
                    newest = name;
                }
            }
            path = path.substring(0, path.lastIndexOf('/') + 1) + newest;
        }
        new File(documents.base, path).mkdirs();
        return DocumentsContract.buildTreeDocumentUri(DOCUMENTS, path);
    }

    /** Creates and starts each service the app starts; destroys each one it or the app stopped. */
    void runServices() {
        ShadowApplication shadow = shadowOf(app);
        Intent intent;
        while ((intent = shadow.getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> running = services.get(name);
            try {
                if (running == null) {
                    running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                    services.put(name, running);
                    out.println("   service started " + name);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            running.withIntent(intent).startCommand(0, ++startId);
        }
        while ((intent = shadow.getNextStoppedService()) != null) {
            stopService(intent.getComponent().getClassName());
        }
        for (String name : services.keySet().toArray(new String[0])) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                stopService(name);
            }
        }
    }

    void stopService(String name) {
        ServiceController<? extends Service> running = services.remove(name);
        if (running != null) {
            running.destroy();
            out.println("   service stopped " + name);
        }
    }

    /** A location fix at latitude, longitude, taken in city (for the geocoder), on GPS and network. */
    public void fix(double latitude, double longitude, float accuracy, String city) {
        if (city != null) {
            PhoneGeocoder.cities.put(latitude + "," + longitude, city);
        }
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(accuracy);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            locations.simulateLocation(fix);
        }
    }

    /** The step counter reports its running total now. */
    public void steps(float total) {
        shadowOf(app.getSystemService(SensorManager.class)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(stepCounter).setValues(new float[] {total})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    /** Time runs on to the next alarm, which fires. */
    public boolean fireNextAlarm() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        if (next == null) {
            return false;
        }
        boolean wall = next.type == AlarmManager.RTC || next.type == AlarmManager.RTC_WAKEUP;
        long ahead = next.triggerAtTime - (wall ? System.currentTimeMillis() : SystemClock.elapsedRealtime());
        if (ahead > 0) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(ahead));
        }
        alarms.fireAlarm(next);
        return true;
    }

    /** Plays one host line of a calls file; false if it is none. */
    public boolean perform(String[] words) {
        switch (words[0]) {
            case "deny":
                denyNext = true;
                return true;
            case "cancel":
                cancelNext = true;
                return true;
            case "pick":
                pickNext = words[1];
                return true;
            case "wait":
                settle((long) (Double.parseDouble(words[1]) * 1000));
                return true;
            case "fix":
                fix(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Float.parseFloat(words[3]),
                        words.length > 4 ? words[4] : null);
                return true;
            case "steps":
                steps(Float.parseFloat(words[1]));
                return true;
            case "alarm":
                if (!fireNextAlarm()) {
                    out.println("   no alarm");
                }
                return true;
            case "boot":
                app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
                return true;
            case "timezone":
                if (words.length > 1) {
                    TimeZone.setDefault(TimeZone.getTimeZone(words[1]));
                }
                app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
                return true;
            case "background":
                background();
                return true;
            case "foreground":
                foreground();
                return true;
            case "open":
                open(words[1], words.length > 2 ? Long.parseLong(words[2]) : System.currentTimeMillis());
                return true;
            case "battery":
                battery(Integer.parseInt(words[1]), words.length > 2 && words[2].equals("charging"));
                return true;
            case "bluetooth":
                bluetooth(words[1].equals("on"));
                return true;
            default:
                return devices != null && devices.perform(words);
        }
    }
}
