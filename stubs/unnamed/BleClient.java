/*
 * Stand-in for the lefu scale SDK's OTA client (the SDK is not served by any registry): for the
 * device it is pointed at, it subscribes to and reads the OTA characteristics through the shared
 * Bluetooth client and keeps the characteristic image blocks are written to. INSTANCE is the one
 * client; scope is the dispatcher its writes run on: the main thread, one after another in the
 * order they were sent, as a frame split into packets must reach the scale in order.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleNotifyResponse;

import java.util.UUID;

public final class BleClient implements BleNotifyResponse {
    public static final BleClient INSTANCE = new BleClient();
    public static final TaskDispatcher scope = TaskDispatchers.main;

    public DeviceInfo device;
    public ConnectionManager connectionManager;
    public UUID writeService;
    public UUID writeCharacteristic;
    /** The last value the OTA characteristics notified or returned. */
    public byte[] lastValue;

    public void setConnectionManager(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    private String address() {
        return device != null ? device.address : null;
    }

    public void enableNotify(UUID service, UUID character) {
        if (connectionManager != null) {
            connectionManager.notify(address(), service, character, this);
        }
    }

    public void startRead(UUID service, UUID character) {
        if (connectionManager != null) {
            connectionManager.read(address(), service, character, (code, data) -> {
                if (code == 0) {
                    lastValue = (byte[]) data;
                }
            });
        }
    }

    public void sendWrite(UUID service, UUID character) {
        this.writeService = service;
        this.writeCharacteristic = character;
    }

    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {
        lastValue = value;
        Logger2.log("OTA notify " + ByteUtils.toHexString(value));
    }

    @Override
    public void onResponse(int code) {
        Logger2.log("OTA notify enabled code:" + code);
    }
}
