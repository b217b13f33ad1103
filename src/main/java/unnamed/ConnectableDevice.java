/*
 * Manages one Bluetooth device connection through the shared ConnectionManager.client.
 * startConnect validates the address, throttles repeat attempts, registers this object for
 * connect-status updates and starts a connect with fixed retry and timeout options. isConnected
 * asks the client for the status of the current address, prepareRequest reuses or builds a request
 * holder aimed at a service and characteristic, and resetConnection tears everything down in
 * order. The device, listener and last-attempt time are shared state that startConnect sets and
 * the other methods read.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ConnectableDevice extends ActionTask {

    /**
     * Holds the class simple name followed by a space and prefixes log messages; for example, a
     * subclass named Ring gives "Ring ".
     */
    public final String logTag = getClass().getSimpleName().concat(" ");

    public BleErrorListener callback;

    /**
     * prepareRequest caches this and reuses it on later calls, so one holder serves every request
     * for this device.
     */
    public ConnectionHolder gattRequest;

    /**
     * startConnect sets this only after the address passes validation and only when the device is
     * not already connected; it stays null until then.
     */
    public DeviceInfo device;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final ConnectOptions connectOptions;

    /**
     * Wall-clock time of the last accepted connect attempt, used by the two-second throttle in
     * startConnect; resetConnection sets it to zero.
     */
    public long lastConnectTime;

    public ConnectableDevice() {
        // The search task list is built here but not used afterwards.
        ArrayList searchTasks = new ArrayList<>();
        if (BleSupport.isAvailable()) {
            SearchTask task = new SearchTask();
            task.type = 2;
            task.duration = 300000;
            searchTasks.add(task);
        }
        // Allows two connect retries and three service-discovery retries, and gives each step 7000
        // ms before it times out.
        ConnectOptions options = new ConnectOptions();
        options.connectRetry = 2;
        options.serviceDiscoverRetry = 3;
        options.connectTimeout = 7000;
        options.serviceDiscoverTimeout = 7000;
        connectOptions = options;
        new StateListener(0, this);
    }

    /**
     * Returns true only when a device is set, the client exists and the reported status is 1 or 2;
     * a null status or any other value gives false.
     */
    public final boolean isConnected() {
        DeviceInfo current = this.device;
        if (current != null) {
            Integer status;
            check: {
                SdkConfig client = ConnectionManager.client;
                if (client != null) {
                    status = client.getConnectStatus(current.address);
                } else {
                    status = null;
                }

                Integer checked = status;
                if (status != null) {
                    if (checked == 2) {
                        return true;
                    }
                } else {
                    break check;
                }

                if (status == 1) {
                    return true;
                }
            }
        }

        return false;
    }

    public void resetConnection() {
        // Zeroing the time means the next startConnect sees a very large elapsed value and never
        // hits the throttle.
        this.lastConnectTime = 0L;
        System.currentTimeMillis();
        DeviceInfo current = this.device;
        String missing = null;
        String address;
        if (current != null) {
            address = current.address;
        } else {
            address = null;
        }

        // The status listener is removed only when an address is known. The later disconnect,
        // cache refresh and request clear run whenever a client exists, even with a null address.
        if (address != null) {
            SdkConfig listenerClient = ConnectionManager.client;
            if (listenerClient != null) {
                DeviceInfo target = this.device;
                if (target != null) {
                    address = target.address;
                } else {
                    address = null;
                }

                listenerClient.unregisterConnectStatusListener(address, this);
            }
        }

        // The disconnect runs before the cache refresh and the request clear. Each step rereads
        // ConnectionManager.client and is skipped when it is null.
        SdkConfig client = ConnectionManager.client;
        if (client != null) {
            DeviceInfo target = this.device;
            if (target != null) {
                address = target.address;
            } else {
                address = null;
            }

            client.disconnect(address);
        }

        client = ConnectionManager.client;
        if (client != null) {
            DeviceInfo target = this.device;
            if (target != null) {
                address = target.address;
            } else {
                address = null;
            }

            client.refreshCache(address);
        }

        client = ConnectionManager.client;
        if (client != null) {
            DeviceInfo target = this.device;
            address = missing;
            if (target != null) {
                address = target.address;
            }

            client.clearRequest(address, 0);
        }
    }

    /** prepareRequest under the name DeviceCommands calls it by. */
    public final ConnectionHolder channel(UUID serviceUuid, UUID characteristicUuid) {
        return prepareRequest(serviceUuid, characteristicUuid);
    }

    public final ConnectionHolder prepareRequest(UUID serviceUuid, UUID characteristicUuid) {
        // An existing holder has its params overwritten on every call: first takes the service
        // UUID, second the characteristic UUID and third the current device.
        ConnectionHolder holder = this.gattRequest;
        DeviceInfo current = this.device;
        if (holder != null) {
            ((PluginController) holder.params).third = current;
            ((PluginController) holder.params).first = serviceUuid;
            ((PluginController) holder.params).second = characteristicUuid;
        } else {
            SdkConfig client = ConnectionManager.client;
            holder = ConnectionHolder.obtain();
            // With no device set, the new holder's params are left as obtained.
            if (current != null) {
                ((PluginController) holder.params).third = current;
                ((PluginController) holder.params).first = serviceUuid;
                ((PluginController) holder.params).second = characteristicUuid;
            }

            BaseBleController.bleClient = client;
            // The cached value is ConnectionHolder.instance, which later calls reuse and this call
            // returns.
            this.gattRequest = ConnectionHolder.instance;
        }

        return this.gattRequest;
    }

    public void onEvent(int code, Packet packet) {
    }

    /** The connect response, for the connections that handle it under this name. */
    public void onConnectResponse(int code, Packet packet) {
    }

    public void startConnect(DeviceInfo target, BleErrorListener listener) {
        String address = target.address;
        this.callback = listener;
        // The listener also goes to the shared monitor, whose state listener is unregistered and
        // then registered again, so each call ends with it registered.
        BleStateMonitor monitor = BleStateMonitor.getInstance();
        monitor.listener = listener;
        SdkConfig client = ConnectionManager.client;
        StateListener stateListener = monitor.stateListener;
        client.unregisterBluetoothStateListener(stateListener);
        client = ConnectionManager.client;
        client.registerBluetoothStateListener(stateListener);
        // An invalid address stops the method here, after the state listener is registered and
        // without any callback to the listener.
        if (BluetoothAdapter.checkBluetoothAddress(address)) {
            StringBuilder message;
            if (!this.isConnected() || !address.equals(this.device.address)) {
                // The device is recorded before the throttle check, so even a rejected attempt
                // changes the target.
                this.device = target;
                // Example: a last attempt at 10,000 ms and a current time of 11,500 ms give an
                // elapsed time of 1,500 ms, which falls inside the window, so the call only logs
                // and returns.
                long elapsed = System.currentTimeMillis() - this.lastConnectTime;
                // Connection attempts within two seconds of the last one are rejected.
                if (elapsed <= 2000L) {
                    message = new StringBuilder();
                    message.append(this.logTag);
                    message.append(" startConnect 频繁连接蓝牙 被拦截");
                    Logger2.log(message.toString());
                    return;
                }

                // The time is stored before connecting, so the throttle window starts from this
                // attempt whatever its outcome.
                this.lastConnectTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onStateChanged(BleError.PPBleWorkStateConnecting, target);
                }

                // Unregisters and then registers for this address, so this object receives the
                // connect-status changes of the new attempt.
                client = ConnectionManager.client;
                if (client != null) {
                    client.unregisterConnectStatusListener(address, this);
                }

                client = ConnectionManager.client;
                if (client != null) {
                    client.registerConnectStatusListener(address, this);
                }

                client = ConnectionManager.client;
                if (client != null) {
                    // ConnectResponse wraps this object and receives the outcome of the connect
                    // call.
                    ConnectResponse response = new ConnectResponse(this);
                    client.connect(address, this.connectOptions, response);
                }
            } else {
                // When this device is already connected, nothing reconnects and the listener is
                // told the device is connected; the device field is not updated in this branch.
                message = new StringBuilder();
                message.append(this.logTag);
                message.append(" startConnect PPBleWorkStateConnected");
                Logger2.log(message.toString());
                if (listener != null) {
                    listener.onStateChanged(BleError.PPBleWorkStateConnected, target);
                }
            }

        }
    }
}
