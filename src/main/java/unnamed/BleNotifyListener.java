/*
 * Routes notification bytes from one of three BLE subscriptions, chosen by kind, into the scale
 * helper held by ScaleSyncDelegate, and reacts to the subscription result. Kind 0 and the default
 * branch pass the data on as hex, with rgbUuid or controlUuid. Kind 1 first stamps
 * BleUtils.lastNotifyTime, then sorts packets by their first byte into the MultiPurposeHolder
 * path, the measurement path or the hex path with commandUuid. Only kind 1 does anything in
 * onResponse, where it either starts a sync session or asks for a larger MTU.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleNotifyResponse;

import java.util.ArrayList;
import java.util.UUID;

public class BleNotifyListener implements BleNotifyResponse {
    /**
     * Picks the branch in both callbacks: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final ScaleSyncDelegate device;

    public BleNotifyListener(ScaleSyncDelegate scaleSyncDelegate, int i) {
        this.kind = i;
        this.device = scaleSyncDelegate;
    }

    private final void handleFirstPacket(int i) {
    }

    private final void handleSecondPacket(int i) {
    }

    @Override // com.lefu.bluetooth.library.connect.response.BleNotifyResponse
    public final void onNotify(UUID uuid, UUID uuid2, byte[] data) {
        int i = this.kind;
        ScaleSyncDelegate scaleSyncDelegate = this.device;
        switch (i) {
            case 0:
                String hex = ByteUtils.bytesToHex(data);
                DeviceInfo deviceInfo = scaleSyncDelegate.currentDevice;
                // The getClass() calls act only as null checks: a missing device or helper throws
                // NullPointerException before handleNotify runs.
                deviceInfo.getClass();
                SettingsStore settingsStore = scaleSyncDelegate.scaleHelper;
                settingsStore.getClass();
                settingsStore.handleNotify(hex, deviceInfo, scaleSyncDelegate.rgbUuid);
                return;
            case 1:
                data.getClass();
                BleUtils.lastNotifyTime = System.currentTimeMillis();
                byte b = data[0];
                // These are signed byte values, 0xC1, 0xC3 and 0xC5 when read unsigned. They are
                // tested before the bit test below, so they never reach handleMeasurement.
                if (b == -63 || b == -61 || b == -59) {
                    MultiPurposeHolder.getInstance().onBleData(data);
                    return;
                } else if ((b & 11) == 11) {
                    // Reached when bits 0, 1 and 3 of the first byte are all set, for example
                    // 0x0B, 0x2F or 0xFF, but not 0x0A. The raw bytes are passed on, not hex.
                    SettingsStore settingsStore2 = scaleSyncDelegate.scaleHelper;
                    settingsStore2.getClass();
                    settingsStore2.handleMeasurement(scaleSyncDelegate.currentDevice, data);
                    return;
                } else {
                    String hex2 = ByteUtils.bytesToHex(data);
                    SettingsStore settingsStore3 = scaleSyncDelegate.scaleHelper;
                    settingsStore3.getClass();
                    DeviceInfo deviceInfo2 = scaleSyncDelegate.currentDevice;
                    deviceInfo2.getClass();
                    settingsStore3.handleNotify(hex2, deviceInfo2, scaleSyncDelegate.commandUuid);
                    return;
                }
            default:
                ByteUtils.bytesToHex(data);
                String hex3 = ByteUtils.bytesToHex(data);
                SettingsStore settingsStore4 = scaleSyncDelegate.scaleHelper;
                settingsStore4.getClass();
                DeviceInfo deviceInfo3 = scaleSyncDelegate.currentDevice;
                deviceInfo3.getClass();
                settingsStore4.handleNotify(hex3, deviceInfo3, scaleSyncDelegate.controlUuid);
                return;
        }
    }

    @Override // com.lefu.bluetooth.library.connect.response.BleNotifyResponse
    public final void onResponse(int i) {
        ScaleSyncDelegate scaleSyncDelegate = this.device;
        switch (this.kind) {
            case 0:
                return;
            case 1:
                DeviceInfo deviceInfo = scaleSyncDelegate.currentDevice;
                deviceInfo.getClass();
                // With the device already flagged as connected, the holder's secondary listener
                // and the shared connection MAC are set before SyncSession.begin(). The pending
                // default packets are then sent with a null callback.
                if (deviceInfo.connected) {
                    MultiPurposeHolder.getInstance().secondary = scaleSyncDelegate.secondaryListener;
                    ConnectionState.current.macAddress = scaleSyncDelegate.currentDevice.address;
                    SyncSession.begin();
                    scaleSyncDelegate.sendPackets((ArrayList) SharedDefaults.DEFAULT.pendingPackets, null);
                    return;
                }
                // Otherwise a 244-byte MTU is requested for the device address, with retryTask
                // handed over as the response.
                scaleSyncDelegate.bleClient.requestMtu(scaleSyncDelegate.currentDevice.address, 244, scaleSyncDelegate.retryTask);
                return;
            default:
                return;
        }
    }
}
