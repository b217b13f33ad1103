package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import com.norvinex.yima_flutter.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test glue: launches the app, plays the Dart side of the ring channels and wires the ring's
 * stand-in to the GATT client the app opens, over Robolectric's Bluetooth shadows.
 */
final class RingHarness {
  static final String ADDRESS = "C0:FF:EE:00:00:01";
  static final UUID SERVICE = UUID.fromString("0000A00A-0000-1000-8000-00805F9B34FB");
  static final UUID WRITE = UUID.fromString("0000B002-0000-1000-8000-00805F9B34FB");
  static final UUID NOTIFY = UUID.fromString("0000B003-0000-1000-8000-00805F9B34FB");
  static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

  final Application app = RuntimeEnvironment.getApplication();
  final RingDeviceStandIn ring = new RingDeviceStandIn();
  final List<Map<String, Object>> events = new ArrayList<>();
  final ActivityController<MainActivity> activity;
  final MethodChannelHolder channel;
  BluetoothGatt gatt;
  BluetoothGattCharacteristic notify;
  BluetoothGattCallback appCallback;
  /** While set, the ring takes the app's writes but answers none (out of reach, or hung). */
  boolean silent;

  RingHarness() {
    this(true);
  }

  RingHarness(boolean granted) {
    AndroidKeyStoreFake.install();
    if (granted) {
      shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN",
          "android.permission.BLUETOOTH_CONNECT", "android.permission.POST_NOTIFICATIONS");
    }
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    // Each test starts from a fresh app: no bridge left from an earlier test is reused.
    RingBridge.instance = null;
    activity = Robolectric.buildActivity(MainActivity.class).setup();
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
    attach();
    shadowOf(gatt).notifyConnection(ADDRESS);
    idle(1500);
    assertNotNull("no ready event in " + events, event("ready"));
    return this;
  }

  /** Gives the GATT client the app opened the ring's service, and the ring's answers. */
  void attach() {
    gatt = RingBridge.instance.gatt2;
    shadowOf(gatt.getDevice()).setName("YR-1 Ring");
    BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
    notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
    notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
    service.addCharacteristic(write);
    service.addCharacteristic(notify);
    shadowOf(gatt).addDiscoverableService(service);
    shadowOf(gatt).allowCharacteristicNotification(notify);
    BluetoothGattCallback current = shadowOf(gatt).getGattCallback();
    appCallback = current instanceof Wire ? ((Wire) current).app : current;
    shadowOf(gatt).setGattCallback(new Wire(appCallback));
  }

  /** Hands the app's GATT callback every platform callback, and the ring's answer to each write. */
  final class Wire extends BluetoothGattCallback {
    final BluetoothGattCallback app;
    final Handler main = new Handler(Looper.getMainLooper());

    Wire(BluetoothGattCallback app) {
      this.app = app;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
      app.onConnectionStateChange(g, status, state);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
      app.onServicesDiscovered(g, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
      app.onDescriptorWrite(g, d, status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
      app.onMtuChanged(g, mtu, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
      app.onCharacteristicWrite(g, c, status);
      if (silent) {
        return;
      }
      for (byte[] frame : ring.answer(shadowOf(g).getLatestWrittenBytes())) {
        main.post(() -> app.onCharacteristicChanged(g, notify, frame));
      }
    }
  }

  /** Delivers a frame the ring sends on its own. */
  void push(byte[] frame) {
    appCallback.onCharacteristicChanged(gatt, notify, frame);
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
