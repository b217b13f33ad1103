/*
 * Handles one Bluetooth scan result for a ScanSession, or reports a failed search, depending on
 * the kind passed at construction. For kind 0 it looks up the advertiser's address in the shared
 * DeviceConfigMapper.registry. A known entry only has its status bytes and rssi refreshed. A new
 * named device is built either from fixed defaults or from the first-to-last matching entry of
 * ConnectionManager.deviceConfigs, then stored in the registry. A resolved device of known type is
 * stored on the session with its advertising payload as hex, and message 1 is posted to the
 * session's handler. Any other kind calls the session callback with PPBleWorkSearchFail.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.text.TextUtils;

import com.lefu.ppbase.vo.DeviceConfigVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class BleScanRunnable implements Runnable {
    /**
     * Selects the branch of run: 0 processes the session's current scan result, and every other
     * value reports a search failure.
     */
    public final int kind;
    /**
     * Session whose scanResult, scanning flag, handler and callbacks run reads, and whose
     * deviceInfo and deviceData fields it writes before posting.
     */
    public final ScanSession context;

    public BleScanRunnable(ScanSession context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ScanSession context = this.context;
        switch (kind) {
            case 0:
                FoundDevice scanResult = context.scanResult;
                Handler handler = context.handler;
                byte[] scanData = scanResult.scanRecord;
                // A missing or empty scan record ends processing with only a log line, so nothing
                // is registered or posted.
                if (scanData == null || scanData.length <= 0) {

                    Logger2.log("" + " Broadcast data length error");
                    return;
                }
                // Results that arrive after the session stopped scanning are dropped before any
                // registry access.
                if (!context.scanning) {
                    "".concat(" Scanning stopped");
                    return;
                }
                // Registry keyed by device address and shared across scans; each update is written
                // back with put so later scans see the latest rssi and status.
                HashMap registry = DeviceConfigMapper.registry;
                int rssi = scanResult.rssi;
                BluetoothDevice device = scanResult.device;
                String name = device.getName();
                // A blank advertised name becomes the marker NULL, which the checks below treat
                // the same as having no name.
                if (TextUtils.isEmpty(name)) {
                    name = "NULL";
                }
                String address = device.getAddress();
                address.getClass();
                DeviceInfo deviceInfo = null;
                // An unnamed advertiser borrows the name of an existing registry entry for its
                // address, so a device once seen by name keeps that name.
                if (name == null || name.length() == 0 || name.equals("NULL")) {
                    if (registry.containsKey(address)) {
                        deviceInfo = (DeviceInfo) registry.get(address);
                        name = deviceInfo != null ? deviceInfo.name : null;
                    }
                }
                // For an address already in the registry, only status bytes and rssi are
                // refreshed; config matching is not repeated. Unnamed unknown addresses fall
                // through with deviceInfo null.
                if (registry.containsKey(address)) {
                    deviceInfo = (DeviceInfo) registry.get(address);
                    if (deviceInfo != null && scanData != null && scanData.length != 0) {
                        DeviceConfigMapper.parseStatusBytes(deviceInfo, scanData);
                        deviceInfo.rssi = rssi;
                        registry.put(address, deviceInfo);
                    }
                } else if (name != null && name.length() != 0 && !name.equals("NULL")) {
                    // Unnamed devices are only updated when they are already known
                    Collection configs = ConnectionManager.deviceConfigs;
                    // With no configs loaded, any named device is registered with fixed defaults:
                    // Torre protocol, direct connection, charged power, CF type, signal level 15,
                    // 0.005 accuracy and the Alternate calculate type.
                    if (configs == null || configs.isEmpty()) {
                        deviceInfo = new DeviceInfo(address, Objects.requireNonNull(name));
                        ProtocolType type = ProtocolType.PPDeviceProtocolTypeTorre;
                        type.getClass();
                        deviceInfo.protocolType = type;
                        ConnectType connectType = ConnectType.PPDeviceConnectTypeDirect;
                        connectType.getClass();
                        deviceInfo.connectType = connectType;
                        PowerType powerType = PowerType.PPDevicePowerTypeCharge;
                        powerType.getClass();
                        deviceInfo.powerType = powerType;
                        DeviceType mDeviceType = DeviceType.PPDeviceTypeCF;
                        mDeviceType.getClass();
                        deviceInfo.deviceType = mDeviceType;
                        deviceInfo.signalLevel = 15;
                        AccuracyType accuracyType = AccuracyType.PPDeviceAccuracyTypePoint005;
                        accuracyType.getClass();
                        deviceInfo.accuracyType = accuracyType;
                        deviceInfo.setCalculateType(CalculateType.PPDeviceCalcuteTypeAlternate);
                        deviceInfo.rssi = rssi;
                        DeviceInfo previous = (DeviceInfo) registry.put(address, deviceInfo);

                    } else {
                        // configs_name collects configs whose name equals the advertised name
                        // under equalsOptionalCase with true, while matchingConfigs collects those
                        // accepted by containsText for the two names.
                        ArrayList configs_name = new ArrayList<>();
                        ArrayList matchingConfigs = new ArrayList<>();
                        Iterable iterable = ConnectionManager.deviceConfigs;
                        if (iterable != null) {
                            for (DeviceConfigVo candidate : (Iterable<DeviceConfigVo>) iterable) {
                                if (StringUtils.equalsOptionalCase(name, candidate.deviceName, true)) {
                                    configs_name.add(candidate);
                                }
                                name.getClass();
                                String deviceName = candidate.deviceName;
                                deviceName.getClass();
                                if (StringUtil.containsText(name, deviceName))
                                    matchingConfigs.add(candidate);
                            }
                        }
                        // Equal-name matches take priority; the containsText matches are used only
                        // when no config name is equal.
                        if (configs_name.isEmpty()) {
                            configs_name = matchingConfigs;
                        }
                        name.getClass();
                        // The scan record is parsed once per scan; its payload is the advertising
                        // data that each candidate's advLength and sign are compared against.
                        ScanRecordParser parsed = ScanRecordParser.parse(scanData);
                        String scanHex = ByteUtils.bytesToHex(scanData);
                        int index = 0;
                        deviceInfo = null;
                        // Candidates are tried in order and no branch resets deviceInfo, so each
                        // successful match replaces an earlier one and the last match wins.
                        Iterator iterator = configs_name.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // index only counts iterations; the negative check catches the count
                            // overflowing int.
                            if (index < 0) {
                                CollectionChecks.throwIndexOverflow();
                                throw null;
                            }
                            index++;
                            DeviceConfigVo config = (DeviceConfigVo) item;
                            int size = configs_name.size();
                            Objects.toString(config);
                            byte[] advertisingData = (byte[]) parsed.payload;
                            // A config applies only when config.c() is at most 2 and either the
                            // payload is non-empty and exactly advLength bytes long, or advLength
                            // is 999, which accepts any payload; otherwise the next candidate is
                            // tried.
                            if (!((advertisingData != null && advertisingData.length != 0 && advertisingData.length == config.advLength
                                    || config.advLength == 999) && config.c() <= 2)) {
                                continue;
                            }
                            // V3 configs match only when their sign equals the hex of bytes 0 to 3
                            // of the slice taken from macAddressStart + 1 to macAddressStart + 12;
                            // for example, macAddressStart 4 slices from 5 to 16.
                            if (config.deviceProtocolType == ProtocolType.PPDeviceProtocolTypeV3.getType()) {
                                if (scanData != null && scanData.length != 0) {
                                    String txtStr = ByteUtils.bytesToHex(advertisingData);
                                    int startAddr = config.macAddressStart;
                                    byte[] macAddr = ByteUtils.subBytes(advertisingData, startAddr + 1, startAddr + 12);
                                    String txtStr_2 = ByteUtils.bytesToHex(ByteUtils.subBytes(macAddr, 0, 3));
                                    if (txtStr_2.equals(config.sign)) {
                                        deviceInfo = DeviceConfigMapper.buildDeviceInfo(config, address, name);
                                    }
                                }
                            } else if (config.deviceProtocolType == ProtocolType.PPDeviceProtocolTypeTorre.getType()) {
                                // Torre configs always produce a DeviceInfo; for the Alternate8
                                // and Alternate8_3 types, a two-character code built from the
                                // payload's last byte then picks Alternate8 for 00 and
                                // Alternate8_3 for 01, keeping the config's own type otherwise.
                                if (config.deviceCalcuteType != CalculateType.PPDeviceCalcuteTypeAlternate8.getType() && config.deviceCalcuteType != CalculateType.PPDeviceCalcuteTypeAlternate8_3.getType()) {
                                    deviceInfo = DeviceConfigMapper.buildDeviceInfo(config, address, name);
                                } else {
                                    deviceInfo = DeviceConfigMapper.buildDeviceInfo(config, address, name);
                                    if (advertisingData != null && advertisingData.length != 0) {
                                        String txtStr = StringUtils.replaceSpacesWithZeros(String.format("", Arrays.copyOf(new Object[]{Integer.toBinaryString(advertisingData[advertisingData.length - 1])}, 1))).substring(3, 5);
                                        if (txtStr.equals("00")) {
                                            deviceInfo.calculateType = CalculateType.PPDeviceCalcuteTypeAlternate8;
                                        } else if (txtStr.equals("01")) {
                                            deviceInfo.setCalculateType(CalculateType.PPDeviceCalcuteTypeAlternate8_3);
                                        }
                                    }
                                }
                                deviceInfo.toString();
                            } else if (config.deviceProtocolType == ProtocolType.PPDeviceProtocolTypeV4.getType()) {
                                // V4 configs are skipped once an earlier candidate produced
                                // Alternate8_5. Sign FF keeps the config's own type; otherwise a
                                // code built from payload byte 1 picks Alternate8_0 for 00 and
                                // Alternate8_4 for 01.
                                CalculateType currentType = deviceInfo != null ? deviceInfo.calculateType : null;
                                if (currentType != CalculateType.PPDeviceCalcuteTypeAlternate8_5 && advertisingData != null && advertisingData.length != 0) {
                                    if (config.sign.equals("FF")) {
                                        deviceInfo = DeviceConfigMapper.buildDeviceInfo(config, address, name);
                                    } else {
                                        String txtStr = StringUtils.replaceSpacesWithZeros(String.format("", Arrays.copyOf(new Object[]{Integer.toBinaryString(advertisingData[1])}, 1))).substring(3, 5);
                                        deviceInfo = DeviceConfigMapper.buildDeviceInfo(config, address, name);
                                        if (txtStr.equals("00")) {
                                            deviceInfo.setCalculateType(CalculateType.PPDeviceCalcuteTypeAlternate8_0);
                                        } else if (txtStr.equals("01")) {
                                            deviceInfo.setCalculateType(CalculateType.PPDeviceCalcuteTypeAlternate8_4);
                                        }

                                    }
                                }
                                // When nothing has matched up to this V4 config, its matching
                                // fields and the payload length are logged for diagnosis.
                                if (deviceInfo != null) {
                                    String txtStr = deviceInfo.toString();
                                } else {

                                    String deviceName = config.deviceName;
                                    String deviceSign = config.sign;
                                    int deviceProtocolType = config.deviceProtocolType;
                                    int advLength = config.advLength;
                                    int macAddressStart = config.macAddressStart;
                                    Integer advDataLen = advertisingData != null ? advertisingData.length : null;
                                    Logger2.log("DeviceFilterHelper deviceName:" + deviceName + " sign:" + deviceSign + " deviceProtocolType:" + deviceProtocolType + " advLength:" + advLength + " macAddressStart:" + macAddressStart + " advDataLen:" + advDataLen);
                                }
                            } else {
                                // Protocol types other than V3, Torre and V4 build a DeviceInfo
                                // from the config with no further check.
                                deviceInfo = DeviceConfigMapper.buildDeviceInfo(config, address, name);
                                String txtStr = deviceInfo.toString();
                            }
                        }
                        // Only a successful match gets its status bytes parsed and is registered;
                        // otherwise the address stays unknown and is matched again on its next
                        // scan.
                        if (deviceInfo != null) {
                            if (scanData != null && scanData.length != 0) {
                                DeviceConfigMapper.parseStatusBytes(deviceInfo, scanData);
                            }

                            deviceInfo.rssi = rssi;
                            DeviceInfo previous = (DeviceInfo) registry.put(address, deviceInfo);
                        }

                    }
                }
                // Reached alike for refreshed, default-built and newly matched devices.
                if (deviceInfo != null) {
                    DeviceType deviceType = deviceInfo.deviceType;
                    // Devices of unknown type stay in the registry but are never handed to the
                    // session.
                    if (deviceType == DeviceType.PPDeviceTypeUnknow) {
                        Logger2.log("" + " deviceModel.deviceType is PPDeviceTypeUnknow");
                        return;
                    }
                    // Delivery needs both a device callback and a handler. The session fields are
                    // set before message 1 is posted so the handler reads this device.
                    if (context.deviceCallback != null && handler != null) {
                        context.deviceInfo = deviceInfo;
                        // The record is parsed again here; when the payload is empty, deviceData
                        // keeps its earlier value.
                        byte[] advertisingData = (byte[]) ScanRecordParser.parse(scanResult.scanRecord).payload;
                        if (advertisingData != null && advertisingData.length > 0) {
                            context.deviceData = ByteUtils.bytesToHex(advertisingData);
                        }
                        handler.sendEmptyMessage(1);
                    }
                }

                return;

            // Kind 1 and every other kind report a failed search; the session callback must be a
            // BleErrorListener or the cast throws.
            case 1:
                ((BleErrorListener) context.callback).onStateChanged(BleError.PPBleWorkSearchFail, null);

                return;
            default:
                ((BleErrorListener) context.callback).onStateChanged(BleError.PPBleWorkSearchFail, null);

        }
    }
}
