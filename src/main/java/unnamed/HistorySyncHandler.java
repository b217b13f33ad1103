/*
 * Scale settings handler that splits a hex history dump into records and handles two notification
 * types itself. syncHistory reads a 128-character header, then cuts the rest into records of 96 or
 * 40 characters, chosen by the device model's calculate type. It passes each record with the
 * parsed header to handleHistoryRecord. handleNotification routes on the first hex byte: it
 * reports counts and versions to the user callback for 45 and hands unknown types to the base
 * class. The sync delegate is the BleController singleton.
 */
package unnamed;

import android.text.TextUtils;

public final class HistorySyncHandler extends SettingsStore {

    public static final LazyValue CONFIG = new LazyValue(LazyInitializer.CONFIG);
    public String logTag;

    @Override
    public final ScaleSyncDelegate getSyncDelegate() {
        MainViewModel lazyInstance = BleController.protocolConfig;
        // Returns the shared BleController, or null when getInstance has none.
        BleController manager = BleController.getInstance();
        if (manager != null) {
            return manager;
        } else {
            return null;
        }
    }

    /**
     * Splits the history payload into fixed-length records that follow a 128-character header.
     *
     * @param hex 数据
     */
    @Override
    public final void syncHistory(String hex) {
        String TAG = logTag;

        // A null or empty dump only logs. Any other dump needs at least 128 characters, or
        // substring(0, 128) throws.
        if (!TextUtils.isEmpty(hex)) {
            String data;
            int index = 0;

            // The calculate type decides whether records are 96 or 40 characters long
            if (CalculateTypeChecker.usesLongRecords(this.deviceModel != null && this.deviceModel.calculateType != null ? Integer.valueOf(this.deviceModel.calculateType.getType()) : null)) {
                int legth = 96;
                // Characters that do not fill a whole record are ignored: a 400-character dump
                // gives (400 - 128) / 96 = 2 records, at 128-224 and 224-320, and the last 80 are
                // skipped.
                int size = (hex.length() - 128) / legth;
                data = hex.substring(0, 128);
                String uidPid = ByteUtils.parseHeader(data);
                if (size > 0) {
                    while (index < size) {
                        data = hex.substring((index * legth) + 128, ((index + 1) * legth) + 128);
                        handleHistoryRecord(uidPid, data);
                        index++;
                    }
                }
            } else {
                int legth = 40;
                // Example: 248 characters give (248 - 128) / 40 = 3 records, at 128-168, 168-208
                // and 208-248.
                int size = (hex.length() - 128) / legth;
                data = hex.substring(0, 128);
                String uidPid = ByteUtils.parseHeader(data);
                if (size > 0) {
                    while (index < size) {
                        data = hex.substring((index * legth) + 128, ((index + 1) * legth) + 128);
                        handleHistoryRecord(uidPid, data);
                        index++;
                    }
                }
            }
        } else {

            Logger2.log(TAG + " syncHistory item historyData is null");
        }

    }

    // Handles notifications of type 0x39 and 0x45; all others go to the base class
    @Override
    public final void handleNotification(String data) {

        // The first two hex characters select the type, so data needs at least 2 characters; the
        // 45 branch reads up to character 26.
        String dataType = data.substring(0, 2);

        switch (dataType) {
            case "39":
                String type = data.substring(4, 6);
                if (!type.equals("00")) {
                    if (type.equals("01")) {
                    }
                }
                break;
            case "45":
                // For type 45, bytes 2 and 3 hold the scale and repeat counts, followed by 3 bytes
                // each of device MAC, Wi-Fi version and software version, which are passed on as
                // hex text.
                int scaleCount = ByteUtils.hexToInt(data.substring(4, 6));
                int repeatCount = ByteUtils.hexToInt(data.substring(6, 8));
                String deviceMac = data.substring(8, 14);
                String wifiVersion = data.substring(14, 20);
                String softwareVersion = data.substring(20, 26);
                UserCallback callback = userCallback;
                // With no user callback registered, the parsed values are dropped.
                if (callback != null) {
                    callback.onDeviceInfo(scaleCount, repeatCount
                            , deviceMac
                            , wifiVersion
                            , softwareVersion);
                }
                break;
            default:
                super.handleNotification(data);
        }

    }
}
