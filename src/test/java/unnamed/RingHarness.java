package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;
import com.norvinex.yima_flutter.MainActivity;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test glue: launches the app on the phone (PhoneHost) with the ring in range (DevicesInRange) and
 * plays the Dart side of the ring channels.
 */
final class RingHarness {
  static final String ADDRESS = DevicesInRange.RING;

  final Application app = RuntimeEnvironment.getApplication();
  final PhoneHost phone = new PhoneHost(System.out, new File(app.getFilesDir(), "documents"));
  final RingDeviceStandIn ring = new RingDeviceStandIn();
  final List<Map<String, Object>> events = new ArrayList<>();
  final DevicesInRange.Device device;
  final ActivityController<MainActivity> activity;
  final MethodChannelHolder channel;
  BluetoothGatt gatt;

  RingHarness() {
    this(true);
  }

  RingHarness(boolean granted) {
    if (granted) {
      shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN",
          "android.permission.BLUETOOTH_CONNECT", "android.permission.POST_NOTIFICATIONS");
    }
    device = new DevicesInRange().add(ADDRESS, ring);
    // Each test starts from a fresh app: no bridge left from an earlier test is reused.
    RingBridge.instance = null;
    activity = phone.launch();
    channel = MethodChannelHolder.find("com.norvinex.agent/ring");
    MethodChannelHolder.find("com.norvinex.agent/ring/events").listen(new CallbackSlot() {
      @Override
      public void success(Object event) {
        events.add((Map<String, Object>) event);
      }

      @Override
      public void runCallback(String code, String message, Object details) {
        throw new AssertionError("error event " + code);
      }

      @Override
      public void endOfStream() {
      }
    });
  }

  /** The answer of one call: value on success, code on error. */
  static final class Reply extends Calls {
    Map<String, Object> map() {
      assertNotNull("error " + code, value);
      return (Map<String, Object>) value;
    }
  }

  /** Sends a call with key/value arguments and lets the app and the ring work for a second. */
  Reply call(String method, Object... args) {
    Map<String, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < args.length; i += 2) {
      map.put((String) args[i], args[i + 1]);
    }
    Reply reply = new Reply();
    channel.dispatch(new MultiPurposeHolder(0, method, map), reply);
    idle(1000);
    gatt = device.gatt;
    return reply;
  }

  void idle(long ms) {
    for (long t = 0; t < ms; t += 50) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  /** Connects to the ring and waits for its ready event. */
  RingHarness ready() {
    Reply connect = call("connect", "deviceId", ADDRESS);
    assertEquals(Boolean.TRUE, connect.value);
    idle(1500);
    assertNotNull("no ready event in " + events, event("ready"));
    return this;
  }

  /** Delivers a frame the ring sends on its own. */
  void push(byte[] frame) {
    device.push(RingDeviceStandIn.NOTIFY, frame);
    idle(500);
  }

  /** The last event of that name, or null. */
  Map<String, Object> event(String name) {
    for (int i = events.size() - 1; i >= 0; i--) {
      if (name.equals(events.get(i).get("event"))) {
        return events.get(i);
      }
    }
    return null;
  }

  /** The commands the ring received with that key, each as {key, flag, payload...}. */
  List<int[]> sent(int key) {
    List<int[]> out = new ArrayList<>();
    for (int[] command : ring.commands) {
      if (command[0] == key) {
        out.add(command);
      }
    }
    return out;
  }
}
