/*
 * Stand-in for the lefu scale SDK's Bluetooth client and its settings (the SDK is not served by
 * any registry). appContext is the application context the SDK was started with. Every call is
 * keyed by a device address; one Worker per address holds the BluetoothGatt, runs the GATT
 * requests one at a time over Android's Bluetooth API (connect, discover services, enable
 * notifications or indications, read, write, MTU) and hands the outcome back, on the main thread,
 * to the response object the caller passed.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.lefu.bluetooth.library.connect.listener.IBluetoothGattResponse;
import com.lefu.bluetooth.library.connect.response.BleGeneralResponse;
import com.lefu.bluetooth.library.connect.response.BleNotifyResponse;
import com.lefu.bluetooth.library.connect.response.BleReadResponse;
import com.lefu.bluetooth.library.connect.response.BleUnnotifyResponse;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SdkConfig {
    /** Connect-status values handed to registered status listeners as process(address, status). */
    public static final int STATUS_CONNECTED = 16;
    public static final int STATUS_DISCONNECTED = 32;
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public Context appContext;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Map<String, Worker> workers = new HashMap<>();
    final Map<String, List<BackgroundJob>> statusListeners = new HashMap<>();
    final List<StateListener> bluetoothListeners = new ArrayList<>();
    BroadcastReceiver adapterReceiver;

    final Worker worker(String address) {
        synchronized (workers) {
            Worker worker = workers.get(address);
            if (worker == null) {
                worker = new Worker(this, address);
                workers.put(address, worker);
            }
            return worker;
        }
    }

    public final void connect(String address, ConnectOptions options, ConnectResponse response) {
        worker(address).connect(options, response);
    }

    public final void disconnect(String address) {
        if (address != null) {
            worker(address).close(true);
        }
    }

    /** Drops the cached services through BluetoothGatt's hidden refresh, where the platform has it. */
    public final void refreshCache(String address) {
        BluetoothGatt gatt = address == null ? null : worker(address).gatt;
        if (gatt != null) {
            try {
                gatt.getClass().getMethod("refresh").invoke(gatt);
            } catch (Exception e) {
                Logger2.log("refreshCache " + e);
            }
        }
    }

    /** Fails and drops every request still waiting in the device's queue. */
    public final void clearRequest(String address, int type) {
        // The type argument is ignored in this stub, so every queued read, write and subscription
        // fails with -1 whatever kind is asked for. The SDK's client clears only requests of the
        // given type, with 0 meaning all.
        if (address != null) {
            worker(address).failQueued();
        }
    }

    /** 2 while the device is connected, 0 otherwise. */
    public final int getConnectStatus(String address) {
        return address != null && worker(address).status >= 2 ? 2 : 0;
    }

    public final void registerConnectStatusListener(String address, BackgroundJob listener) {
        synchronized (statusListeners) {
            List<BackgroundJob> list = statusListeners.get(address);
            if (list == null) {
                list = new ArrayList<>();
                statusListeners.put(address, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public final void unregisterConnectStatusListener(String address, BackgroundJob listener) {
        synchronized (statusListeners) {
            List<BackgroundJob> list = statusListeners.get(address);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    final void fireStatus(String address, int status) {
        List<BackgroundJob> list;
        synchronized (statusListeners) {
            List<BackgroundJob> registered = statusListeners.get(address);
            list = registered == null ? new ArrayList<>() : new ArrayList<>(registered);
        }
        for (BackgroundJob listener : list) {
            listener.process(address, status);
        }
    }

    /** Listeners hear when the adapter is switched on or off; the receiver needs appContext. */
    public final void registerBluetoothStateListener(StateListener listener) {
        if (!bluetoothListeners.contains(listener)) {
            bluetoothListeners.add(listener);
        }
        if (adapterReceiver == null && appContext != null) {
            adapterReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                        for (StateListener stateListener : new ArrayList<>(bluetoothListeners)) {
                            stateListener.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
                        }
                    }
                }
            };
            appContext.registerReceiver(adapterReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
    }

    public final void unregisterBluetoothStateListener(StateListener listener) {
        bluetoothListeners.remove(listener);
    }

    public final void notify(String address, UUID service, UUID character, BleNotifyResponse response) {
        worker(address).subscribe(service, character, response, false);
    }

    public final void indicate(String address, UUID service, UUID character, BleNotifyResponse response) {
        worker(address).subscribe(service, character, response, true);
    }

    public final void unnotify(String address, UUID service, UUID character, BleUnnotifyResponse response) {
        worker(address).unsubscribe(service, character, response);
    }

    public final void unindicate(String address, UUID service, UUID character, BleUnnotifyResponse response) {
        worker(address).unsubscribe(service, character, response);
    }

    /** The response gets 0 and the bytes read, or -1 and null. */
    public final void read(String address, UUID service, UUID character, BleReadResponse response) {
        Worker worker = worker(address);
        worker.enqueue(new GattOperation(response == null ? null : (code, data) -> response.onResponse(code, data)) {
            @Override
            public void processRequest() {
                BluetoothGattCharacteristic characteristic = connection.find(service, character);
                if (characteristic == null || !connection.gatt.readCharacteristic(characteristic)) {
                    deliverResult(-1);
                } else {
                    startTimer();
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status, byte[] value) {
                resultData = status == BluetoothGatt.GATT_SUCCESS ? value : null;
                deliverResult(status == BluetoothGatt.GATT_SUCCESS ? 0 : -1);
            }
        });
    }

    /** The callback gets PP_SEND_SUCCESS, PP_SEND_FAIL, or PP_DEVICE_NO_CONNECT when not connected. */
    public final void write(String address, UUID service, UUID character, byte[] value, ResultCallback2 callback) {
        Worker worker = worker(address);
        if (worker.status < 2) {
            if (callback != null) {
                handler.post(() -> callback.onResult(ConnectionState.PP_DEVICE_NO_CONNECT));
            }
            return;
        }
        worker.enqueue(new GattOperation(callback == null ? null : (code, data) -> callback.onResult(
                code == 0 ? ConnectionState.PP_SEND_SUCCESS : ConnectionState.PP_SEND_FAIL)) {
            @Override
            public void processRequest() {
                BluetoothGattCharacteristic characteristic = connection.find(service, character);
                if (characteristic == null) {
                    deliverResult(-1);
                    return;
                }
                characteristic.setValue(value);
                if (!connection.gatt.writeCharacteristic(characteristic)) {
                    deliverResult(-1);
                } else {
                    startTimer();
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
                deliverResult(status == BluetoothGatt.GATT_SUCCESS ? 0 : -1);
            }
        });
    }

    /** The response gets 0 and the MTU granted, or -1. */
    public final void requestMtu(String address, int mtu, BleReadResponse response) {
        Worker worker = worker(address);
        worker.enqueue(new GattOperation(response == null ? null : (code, data) -> response.onResponse(code, data)) {
            @Override
            public void processRequest() {
                if (connection.gatt == null || !connection.gatt.requestMtu(mtu)) {
                    deliverResult(-1);
                } else {
                    startTimer();
                }
            }

            @Override
            public void onMtuChanged(int granted, int status) {
                resultData = granted;
                deliverResult(status == BluetoothGatt.GATT_SUCCESS ? 0 : -1);
            }
        });
    }

    /**
     * One device's link: its BluetoothGatt, its status (0 disconnected, 1 connecting, 2 connected,
     * 19 services discovered), the subscribed characteristics and the request queue. The GATT
     * callbacks arrive through a mode-0 GattCallbackAdapter and are handled on the main thread.
     */
    public static final class Worker implements IBluetoothGattResponse {
        public final SdkConfig client;
        public final String address;
        public final Handler handler;
        public BluetoothGatt gatt;
        public volatile int status;
        final Map<String, BleNotifyResponse> subscriptions = new HashMap<>();
        final ArrayDeque<GattOperation> queue = new ArrayDeque<>();
        GattOperation current;
        ConnectResponse pendingConnect;
        ConnectOptions options;
        int connectAttempts;
        int discoverAttempts;
        final Runnable connectTimeout = () -> onConnectionStateChange(-1, BluetoothGatt.STATE_DISCONNECTED);
        final Runnable discoverTimeout = () -> onServicesDiscovered(-1);

        Worker(SdkConfig client, String address) {
            this.client = client;
            this.address = address;
            this.handler = client.handler;
        }

        public int getCurrentStatus() {
            return status;
        }

        final void connect(ConnectOptions options, ConnectResponse response) {
            handler.post(() -> {
                if (status == 19) {
                    response.onResponse(0, new Packet(gatt.getServices()));
                    return;
                }
                this.options = options != null ? options : new ConnectOptions();
                this.pendingConnect = response;
                this.connectAttempts = 0;
                this.discoverAttempts = 0;
                if (status == 0) {
                    openGatt();
                }
            });
        }

        final void openGatt() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
                finishConnect(-1);
                return;
            }
            connectAttempts++;
            status = 1;
            GattCallbackAdapter callback = new GattCallbackAdapter();
            callback.target = this;
            BluetoothDevice device = adapter.getRemoteDevice(address);
            gatt = device.connectGatt(client.appContext, false, callback, BluetoothDevice.TRANSPORT_LE);
            handler.postDelayed(connectTimeout, options.connectTimeout);
        }

        final void finishConnect(int code) {
            ConnectResponse response = pendingConnect;
            pendingConnect = null;
            if (response != null) {
                response.onResponse(code, code == 0 ? new Packet(gatt.getServices()) : null);
            }
        }

        final void close(boolean notifyListeners) {
            handler.post(() -> {
                handler.removeCallbacks(connectTimeout);
                handler.removeCallbacks(discoverTimeout);
                boolean wasConnected = status >= 2;
                if (gatt != null) {
                    gatt.disconnect();
                    gatt.close();
                    gatt = null;
                }
                status = 0;
                subscriptions.clear();
                failQueued();
                if (pendingConnect != null) {
                    finishConnect(-1);
                }
                if (wasConnected && notifyListeners) {
                    client.fireStatus(address, STATUS_DISCONNECTED);
                }
            });
        }

        final void enqueue(GattOperation operation) {
            operation.connection = this;
            handler.post(() -> {
                queue.add(operation);
                next();
            });
        }

        final void next() {
            if (current == null && !queue.isEmpty()) {
                current = queue.poll();
                current.processRequest();
            }
        }

        final void operationDone(GattOperation operation) {
            if (current == operation) {
                current = null;
                handler.post(this::next);
            }
        }

        final void failQueued() {
            ArrayList<GattOperation> pending = new ArrayList<>(queue);
            queue.clear();
            if (current != null) {
                pending.add(0, current);
            }
            for (GattOperation operation : pending) {
                operation.deliverResult(-1);
            }
        }

        final BluetoothGattCharacteristic find(UUID service, UUID character) {
            if (gatt == null || status < 2 || service == null || character == null) {
                return null;
            }
            BluetoothGattService gattService = gatt.getService(service);
            return gattService == null ? null : gattService.getCharacteristic(character);
        }

        static String key(UUID service, UUID character) {
            return service + "/" + character;
        }

        /** Turns local notification on or off and writes the client configuration descriptor. */
        public boolean setCharacteristicNotification(UUID character, UUID service, boolean enable) {
            return setSubscription(service, character, enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, enable);
        }

        public boolean setCharacteristicIndication(UUID character, UUID service, boolean enable) {
            return setSubscription(service, character, enable ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, enable);
        }

        final boolean setSubscription(UUID service, UUID character, byte[] value, boolean enable) {
            BluetoothGattCharacteristic characteristic = find(service, character);
            if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, enable)) {
                return false;
            }
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
            if (descriptor == null) {
                return false;
            }
            descriptor.setValue(value);
            return gatt.writeDescriptor(descriptor);
        }

        public boolean writeDescriptor(UUID service, UUID character, UUID descriptorUuid, byte[] value) {
            BluetoothGattCharacteristic characteristic = find(service, character);
            BluetoothGattDescriptor descriptor = characteristic == null ? null : characteristic.getDescriptor(descriptorUuid);
            if (descriptor == null) {
                return false;
            }
            descriptor.setValue(value);
            return gatt.writeDescriptor(descriptor);
        }

        final void subscribe(UUID service, UUID character, BleNotifyResponse notifyResponse, boolean indication) {
            enqueue(new GattOperation(notifyResponse == null ? null : (code, data) -> notifyResponse.onResponse(code)) {
                @Override
                public void processRequest() {
                    subscriptions.put(key(service, character), notifyResponse);
                    boolean started = indication ? setCharacteristicIndication(character, service, true)
                            : setCharacteristicNotification(character, service, true);
                    if (started) {
                        startTimer();
                    } else {
                        subscriptions.remove(key(service, character));
                        deliverResult(-1);
                    }
                }

                @Override
                public void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status) {
                    deliverResult(status == BluetoothGatt.GATT_SUCCESS ? 0 : -1);
                }
            });
        }

        /** Runs an EnableNotificationOperation, which switches the subscription off. */
        final void unsubscribe(UUID service, UUID character, BleUnnotifyResponse response) {
            BleGeneralResponse general = (code, data) -> {
                subscriptions.remove(key(service, character));
                if (response != null) {
                    response.onResponse(code);
                }
            };
            EnableNotificationOperation operation = new EnableNotificationOperation(general);
            operation.serviceUuid = service;
            operation.characteristicUuid = character;
            enqueue(operation);
        }

        @Override
        public void onConnectionStateChange(int gattStatus, int newState) {
            handler.post(() -> {
                handler.removeCallbacks(connectTimeout);
                if (newState == BluetoothGatt.STATE_CONNECTED && gattStatus == BluetoothGatt.GATT_SUCCESS) {
                    status = 2;
                    client.fireStatus(address, STATUS_CONNECTED);
                    discover();
                    return;
                }
                boolean wasConnected = status >= 2;
                if (gatt != null) {
                    gatt.close();
                    gatt = null;
                }
                status = 0;
                subscriptions.clear();
                failQueued();
                if (wasConnected) {
                    client.fireStatus(address, STATUS_DISCONNECTED);
                }
                if (pendingConnect != null) {
                    if (connectAttempts <= options.connectRetry) {
                        handler.postDelayed(this::openGatt, 500L);
                    } else {
                        finishConnect(-1);
                    }
                }
            });
        }

        final void discover() {
            discoverAttempts++;
            if (gatt == null || !gatt.discoverServices()) {
                onServicesDiscovered(-1);
                return;
            }
            handler.postDelayed(discoverTimeout, options != null ? options.serviceDiscoverTimeout : GattOperation.TIMEOUT_MS);
        }

        @Override
        public void onServicesDiscovered(int gattStatus) {
            handler.post(() -> {
                handler.removeCallbacks(discoverTimeout);
                if (gatt == null) {
                    return;
                }
                if (gattStatus == BluetoothGatt.GATT_SUCCESS) {
                    status = 19;
                    finishConnect(0);
                    next();
                } else if (options != null && discoverAttempts <= options.serviceDiscoverRetry) {
                    discover();
                } else {
                    client.disconnect(address);
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int gattStatus, byte[] value) {
            handler.post(() -> {
                if (current != null) {
                    current.onCharacteristicRead(characteristic, gattStatus, value);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int gattStatus, byte[] value) {
            handler.post(() -> {
                if (current != null) {
                    current.onCharacteristicWrite(characteristic, gattStatus);
                }
            });
        }

        @Override
        public void onDescriptorRead(BluetoothGattDescriptor descriptor, int gattStatus, byte[] value) {
        }

        @Override
        public void onDescriptorWrite(BluetoothGattDescriptor descriptor, int gattStatus) {
            handler.post(() -> {
                if (current != null) {
                    current.onDescriptorWrite(descriptor, gattStatus);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
            UUID service = characteristic.getService().getUuid();
            UUID character = characteristic.getUuid();
            byte[] copy = value == null ? new byte[0] : value.clone();
            handler.post(() -> {
                BleNotifyResponse response = subscriptions.get(key(service, character));
                if (response != null) {
                    response.onNotify(service, character, copy);
                }
            });
        }

        @Override
        public void onReadRemoteRssi(int rssi, int gattStatus) {
        }

        @Override
        public void onMtuChanged(int mtu, int gattStatus) {
            handler.post(() -> {
                if (current != null) {
                    current.onMtuChanged(mtu, gattStatus);
                }
            });
        }
    }
}
