package unnamed;

import com.lefu.bluetooth.library.connect.response.BleNotifyResponse;

import java.util.ArrayList;
import java.util.UUID;

public final class BleNotifyListener implements BleNotifyResponse {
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
                DeviceInfo deviceInfo = scaleSyncDelegate.deviceInfo;
                deviceInfo.getClass();
                SettingsStore settingsStore = scaleSyncDelegate.settingsStore;
                settingsStore.getClass();
                settingsStore.handleNotify(hex, deviceInfo, scaleSyncDelegate.firstCharacteristic);
                return;
            case 1:
                data.getClass();
                BleUtils.lastNotifyTime = System.currentTimeMillis();
                byte b = data[0];
                if (b == -63 || b == -61 || b == -59) {
                    MultiPurposeHolder.getInstance().onBleData(data);
                    return;
                } else if ((b & 11) == 11) {
                    SettingsStore settingsStore2 = scaleSyncDelegate.settingsStore;
                    settingsStore2.getClass();
                    settingsStore2.handleMeasurement(scaleSyncDelegate.deviceInfo, data);
                    return;
                } else {
                    String hex2 = ByteUtils.bytesToHex(data);
                    SettingsStore settingsStore3 = scaleSyncDelegate.settingsStore;
                    settingsStore3.getClass();
                    DeviceInfo deviceInfo2 = scaleSyncDelegate.deviceInfo;
                    deviceInfo2.getClass();
                    settingsStore3.handleNotify(hex2, deviceInfo2, scaleSyncDelegate.secondCharacteristic);
                    return;
                }
            default:
                ByteUtils.bytesToHex(data);
                String hex3 = ByteUtils.bytesToHex(data);
                SettingsStore settingsStore4 = scaleSyncDelegate.settingsStore;
                settingsStore4.getClass();
                DeviceInfo deviceInfo3 = scaleSyncDelegate.deviceInfo;
                deviceInfo3.getClass();
                settingsStore4.handleNotify(hex3, deviceInfo3, scaleSyncDelegate.thirdCharacteristic);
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
                DeviceInfo deviceInfo = scaleSyncDelegate.deviceInfo;
                deviceInfo.getClass();
                if (deviceInfo.ready) {
                    MultiPurposeHolder.getInstance().secondary = scaleSyncDelegate.secondaryListener;
                    ConnectionState.current.macAddress = scaleSyncDelegate.deviceInfo.macAddress;
                    SyncSession.begin();
                    scaleSyncDelegate.sendPackets((ArrayList) SharedDefaults.DEFAULT.pendingPackets, null);
                    return;
                }
                scaleSyncDelegate.client.requestMtu(scaleSyncDelegate.deviceInfo.macAddress, 244, scaleSyncDelegate.mtuResponse);
                return;
            default:
                return;
        }
    }
}
