/*
 * Runs one BLE scale session. It keeps a GATT client, a device and a set of characteristic UUIDs,
 * subscribes to characteristics, and writes hex command strings through the shared
 * ConnectionHolder and its PluginController. Outgoing data covers Wi-Fi SSID and password length
 * headers, RGB light colours, DFU progress reports and user-profile payloads; the extended profile
 * renders the user name into a packed 1-bit bitmap. A profile sync runs in two steps:
 * buildUserInfoPayload stores payloadHex and sends only its length header, then sendUserPayload
 * splits and sends the stored payload. One of the start methods must set currentDevice, bleClient
 * and serviceUuid before any write, unsubscribe or closeGatt.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.lefu.bluetooth.library.connect.response.BleNotifyResponse;
import com.lefu.ppbase.vo.DeviceAdvancedConfig;
import com.lefu.ppbase.vo.DeviceConfigVo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

/**
 * TORRE BLE协议处理类
 * 处理TORRE设备的BLE连接、数据传输和协议解析
 */
public class ScaleSyncDelegate {

    /**
     * Prefix kept for log lines; it ends with a space so text can be appended directly.
     */
    public final String logTag = ScaleSyncDelegate.class.getSimpleName() + " ";

    // 设备实例
    public DeviceInfo currentDevice;

    /** 测量请求数据 */
    public BodyBaseModel measureRequest;

    /** 单例实例 */
    public static volatile ScaleSyncDelegate instance;

    /** BLE客户端 */
    public BluetoothGatt2 bleClient = ConnectionManager.client;

    /** Wi-Fi连接步骤 */
    public static int wifiStep = 1;

    /** Wi-Fi SSID */
    public String ssid;

    /** Wi-Fi 密码 */
    public String password;

    /** 蓝牙协议助手 */
    public ConnectionHolder protocolHelper;

    /** 服务UUID */
    public UUID serviceUuid;

    /** RGB灯光特征UUID */
    public UUID rgbUuid;

    /** 通知/指示特征UUID */
    public UUID controlUuid;

    /** 命令UUID */
    public UUID commandUuid;

    public UUID auxUuid1;

    public UUID auxUuid2;

    public UUID auxUuid3;

    /** 状态回调 */
    public BleErrorListener updateCallback;

    /** 结果回调 */
    public TaggedHolder resultCallback;

    /** 传输回调 */
    public BleErrorListener transferCallback;

    /** 设置辅助类 */
    public SettingsStore scaleHelper;

    /** 定时器 */
    public Timer timer;

    /** 计数器 */
    public int tickCount;

    /**
     * No code shown here reads or writes this list.
     */
    public List pendingList;

    public String extraString;

    /**
     * Default profile. sendUserInfoSync uses it only when pendingUserInfo is null, and
     * startMeasurement copies it into the new measureRequest.
     */
    public UserModel userInfo;
    /**
     * Set by sendUserInfoRequest and buildUserInfoPayload, and read first by sendUserInfoSync, so
     * the most recently requested profile wins over userInfo.
     */
    public UserModel pendingUserInfo;
    public UserModel spareUserInfo;


    /**
     * Starts at -1 so that no real command value is matched before one is recorded.
     */
    public int lastCommand = -1;
    /**
     * Bit mask recorded by notifyOrIndicate and read by closeGatt to undo the same kind of
     * subscription. The default 16 has bit 0x10 set, so closeGatt unnotifies when no subscription
     * was recorded.
     */
    public int characteristicProperty = 16;
    /**
     * Hex payload built by buildUserInfoPayload and later split by sendUserPayload. Its length in
     * bytes is the value sent in the "050301" header, so the header must be sent before the
     * payload.
     */
    public String payloadHex = "";

    // 重试任务
    public final RetryTask retryTask = new RetryTask(1, this);
    // 用户信息回调
    public final SyncCallback syncCallback = new SyncCallback(this, 2);
    /** syncCallback under the name BleNotifyListener reads it by. */
    public final SyncCallback secondaryListener = syncCallback;

    // 构造函数,初始化日志 & 设备助手
    public ScaleSyncDelegate() {
        // initDeviceHelper must run here because sendRgbColor dereferences scaleHelper with no
        // null check.
        Logger2.log("jdoe_ " + "TorreDelegate");
        initDeviceHelper();
    }

    /** The shared Torre session, made on first use. */
    public static ScaleSyncDelegate getInstance() {
        if (instance == null) {
            synchronized (ScaleSyncDelegate.class) {
                if (instance == null) {
                    instance = new ScaleSyncDelegate();
                }
            }
        }
        return instance;
    }

    /** 启动DFU更新 */
    public final void startDfuUpdate(boolean isDeepDfu, final String targetF2, final String targetF3, final BleErrorListener callback) {

        // This static flag marks a DFU run as in progress: handleDfuDataEnd checks it and
        // stopTimer clears it, so it stays set after a failure return until stopTimer is called.
        BleUtils.debugEnabled = true;

        // 保存回调引用
        transferCallback = callback;

        // Reports progress 0 with isSuccess false before any validation, so the listener sees the
        // start even when the path is rejected right after.
        if (callback != null) {
            TaggedHolder handler = callback.context.logger;
            if (handler != null) {
                // 构建Map参数
                handler.dispatchAsync(MapBuilder2.mapOf(new KeyValue[]{
                    new KeyValue("progress", 0),
                    new KeyValue("isSuccess", Boolean.FALSE),
                    new KeyValue("code", 0)
                }));
            }
        }

        // An empty or null path fails at once through the caller's callback; no timer is started
        // and transferCallback is still set.
        if (TextUtils.isEmpty(targetF2)) {
            Logger2.log("targetF2 DFU文件路径 为空");
            if (callback != null) {
                callback.onFailure();
            }
        } else {
            // A path that does not exist or is not a directory gives a null or empty listing, and
            // the loop is skipped; the outcome then rests only on the time check below.
            HashMap fileCache = DataCache.dfuList;
            File file = new File(targetF2);
            if (file.exists()) {
                File[] files = file.listFiles();
                if (files != null) {
                    File[] fileArray = files;
                    // 遍历文件列表
                    for (File dfuFile : fileArray) {
                        // Only names containing ".json" are read, and the whole file is joined
                        // line by line without separators into one string before parsing.
                        if (dfuFile.getName().contains(".json")) {
                            try {
                                FileInputStream inputStream = new FileInputStream(dfuFile);
                                InputStreamReader streamReader = new InputStreamReader(inputStream);
                                BufferedReader reader = new BufferedReader(streamReader);
                                StringBuilder jsonBuilder = new StringBuilder();
                                String line;
                                // 读取JSON内容
                                while ((line = reader.readLine()) != null) {
                                    jsonBuilder.append(line);
                                }
                                inputStream.close();
                                String jsonStr = jsonBuilder.toString();
                                Object dfuInfo = null;
                                // Empty file content skips parsing, so dfuInfo stays null and the
                                // loop breaks on this first JSON file without trying the others.
                                if (!TextUtils.isEmpty(jsonStr)) {
                                    dfuInfo = new com.google.gson.Gson().fromJson(jsonStr, DfuInfo.class);
                                }
                                Object dfuInfoF2 = dfuInfo;
                                if (dfuInfoF2 != null) {
                                    throw new ClassCastException();
                                }
                                break;
                            } catch (NullPointerException e) {
                                Logger2.log("DFU DfuHelper getDfuFile  " + e.getMessage());
                                e.printStackTrace();
                            } catch (FileNotFoundException e) {
                                Logger2.log("DFU DfuHelper getDfuFile " + e.getMessage());
                                e.printStackTrace();
                            } catch (IOException e) {
                                Logger2.log("DFU DfuHelper getDfuFile " + e.getMessage());
                                e.printStackTrace();
                            } catch (ClassCastException e) {
                                Logger2.log("DFU DfuHelper getDfuFile " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // 检查DFU文件是否按时解析
            if (System.currentTimeMillis() - BleUtils.lastSyncTime > 3000) {
                Logger2.log("targetF2 DFU文件路径 json 错误");
                if (transferCallback != null) {
                    transferCallback.onFailure();
                }
            } else {
                // 启动定时器更新进度
                tickCount = 0;
                timer = new Timer();
                DelayTask task = new DelayTask(2, this);
                Timer timerF1 = timer;
                if (timerF1 != null) {
                    timerF1.schedule(task, 1000L, 1000L);
                }
            }
        }
    }

    /** 上报认证失败通知 */
    public final void reportAuthFailed() {
        // Forwards the auth-failed state with the current device; it does nothing when no update
        // listener has been set.
        BleErrorListener callback = this.updateCallback;
        if (callback != null) {
            callback.onError(BleWorkState.PPBleWorkStateAuthFailed, currentDevice);
        }
    }

    /** 设置BLE客户端 */
    public final void setBleClient(BluetoothGatt2 client) {
        // The client is stored both here and in the static BaseBleController.bleClient, so the
        // shared controller writes through the same client as this delegate.
        this.bleClient = client;
        ConnectionHolder holder = ConnectionHolder.getInstance();
        // 设置到控制器
        PluginController controller = (PluginController) holder.controller;
        controller.getClass();
        BaseBleController.bleClient = client;
        // 确保结果回调存在
        if (resultCallback == null) {
            // Double-checked creation of the shared TaggedHolder under its class lock, so
            // concurrent callers end up with one instance. It runs only when resultCallback has
            // not been set yet.
            TaggedHolder instance = TaggedHolder.sInstance;
            if (instance == null) {
                synchronized (TaggedHolder.class) {
                    instance = TaggedHolder.sInstance;
                    if (instance == null) {
                        instance = new TaggedHolder(0);
                        TaggedHolder.sInstance = instance;
                    }
                }
            }
            resultCallback = instance;
        }
    }

    /** 关闭GATT连接 closeGatt */
    public final void closeGatt() {
        // Reads the property bits recorded by the last notifyOrIndicate call, so teardown mirrors
        // the kind of subscription that was made.
        int notifyProp = characteristicProperty;

        // 检查currentDevice
        DeviceInfo device = this.currentDevice;
        // Without a device there is no address to act on, so the method only logs.
        if (device == null) {
            Logger2.log("closeGatt currentDevice is null");
        } else {
            // 检查mServiceUuid
            UUID serviceUuid = this.serviceUuid;
            BluetoothGatt2 client = this.bleClient;
            // With no service UUID there is no subscription to undo, so the link is torn down
            // directly: cache refresh, pending requests cleared, then disconnect.
            if (serviceUuid == null) {
                // serviceUuid为空
                if (client != null) {
                    client.refreshCache(device.address);
                    BluetoothGatt2 bluetoothGatt2 = this.bleClient;
                    bluetoothGatt2.getClass();
                    DeviceInfo currentDevice2 = this.currentDevice;
                    currentDevice2.getClass();
                    bluetoothGatt2.clearRequest(currentDevice2.address, 0);
                    BluetoothGatt2 bluetoothGatt22 = this.bleClient;
                    bluetoothGatt22.getClass();
                    DeviceInfo currentDevice3 = this.currentDevice;
                    currentDevice3.getClass();
                    bluetoothGatt22.disconnect(currentDevice3.address);
                } else {
                    Logger2.log("closeGatt mBleClient is null");
                }
            } else if (client != null) {
                // Bit 0x10 leads to unnotify and bit 0x20 leads to unindicate, each with its own
                // UnnotifyResponseHandler mode (0 or 1). When both bits are set, notify wins.
                if ((notifyProp & 0x10) == 16) {
                    client.getClass();
                    DeviceInfo currentDevice4 = this.currentDevice;
                    currentDevice4.getClass();
                    client.unnotify(currentDevice4.address, this.serviceUuid, this.controlUuid, new UnnotifyResponseHandler(this, 0));
                } else if ((notifyProp & 0x20) == 32) {
                    client.getClass();
                    DeviceInfo currentDevice5 = this.currentDevice;
                    currentDevice5.getClass();
                    client.unindicate(currentDevice5.address, this.serviceUuid, this.controlUuid, new UnnotifyResponseHandler(this, 1));
                } else {
                    // 未知属性类型
                    Logger2.log("closeGatt property unknow type");
                    BluetoothGatt2 client2 = this.bleClient;
                    client2.getClass();
                    DeviceInfo currentDevice6 = this.currentDevice;
                    currentDevice6.getClass();
                    client2.refreshCache(currentDevice6.address);
                    BluetoothGatt2 client3 = this.bleClient;
                    client3.getClass();
                    DeviceInfo currentDevice7 = this.currentDevice;
                    currentDevice7.getClass();
                    client3.disconnect(currentDevice7.address);
                    BluetoothGatt2 client4 = this.bleClient;
                    client4.getClass();
                    DeviceInfo currentDevice8 = this.currentDevice;
                    currentDevice8.getClass();
                    client4.clearRequest(currentDevice8.address, 0);
                }
            } else {
                // mBleClient为空
                Logger2.log("closeGatt  currentDevice is null or mBleClient is null");
            }
        }
    }

    /** 初始化设备助手 initDeviceHelper */
    public void initDeviceHelper() {
        // Runs once from the constructor and binds scaleHelper to the process-wide SettingsStore,
        // created lazily with double-checked locking.
        Logger2.log("jdoe_ " + "TorreDelegate initDeviceHelper");
        // 双重检查的单例
        SettingsStore instance = SettingsStore.instance;
        if (instance == null) {
            synchronized (SettingsStore.class) {
                instance = SettingsStore.instance;
                if (instance == null) {
                    instance = new SettingsStore();
                    SettingsStore.instance = instance;
                }
            }
        }
        scaleHelper = instance;
    }

    /** 启动通知或指示 notifyOrIndicate */
    public final void notifyOrIndicate(
            String address,
            UUID serviceId,
            UUID characteristicId,
            int property,
            BleNotifyResponse listener
    ) {
        // The property is stored before subscribing so that closeGatt later picks unnotify or
        // unindicate to match. Bit 0x10 is checked first, so a value with both bits set uses
        // notify.
        this.characteristicProperty = property;
        if ((property & 0x10) == 16) {
            BluetoothGatt2 client1 = this.bleClient;
            client1.getClass();
            client1.notify(address, serviceId, characteristicId, listener);
        } else if ((property & 0x20) == 32) {
            BluetoothGatt2 client2 = this.bleClient;
            client2.getClass();
            client2.indicate(address, serviceId, characteristicId, listener);
        } else {
            // Any other value falls back to indicate. closeGatt, seeing neither bit, will then
            // disconnect without an unindicate.
            Logger2.log("notifyOrIndicate property unknow type");
            BluetoothGatt2 client2 = this.bleClient;
            client2.getClass();
            client2.indicate(address, serviceId, characteristicId, listener);
        }
    }

    /** 发送十六进制命令 */
    public final void writeHexCommand(String cmdHex, UUID charId, ResultCallback2 resultCallback) {

        // The hex text is converted to bytes before any routing, so malformed hex fails here
        // regardless of the target characteristic.
        byte[] commandBytes = ByteUtils.hexToBytes(cmdHex);

        ConnectionHolder holder1 = this.protocolHelper;
        DeviceInfo device1 = this.currentDevice;
        // First use: the shared ConnectionHolder's controller gets the device, service and target
        // characteristic, and the client goes into the static BaseBleController field, before
        // protocolHelper takes ConnectionHolder.instance.
        if (holder1 == null) {
            UUID svcUuid   = this.serviceUuid;            // BLE 服务 UUID
            BluetoothGatt2 client  = this.bleClient; // Gatt 客户端

            /* ---------- 1. 拿到 ConnectionHolder，并给它塞 controller 内容 ---------- */
            ConnectionHolder holder = ConnectionHolder.getInstance();

            PluginController ctl = (PluginController) holder.controller;
            // With no device the controller is left unconfigured; getClass() only throws
            // NullPointerException if the controller itself is missing.
            if (device1 != null) {
                ctl.third = device1;
                ctl.first = svcUuid;
                ctl.second = charId;
            } else {
                ctl.getClass();
            }

            /* 把 client 也留存一下 */
            ((PluginController) holder.controller).getClass();
            BaseBleController.bleClient = client;

            /* ---------- 2. 更新 delegate 本地状态 ---------- */
            this.protocolHelper = ConnectionHolder.instance;

        } else {
            // Later calls retarget the one shared controller on every write. Because RGB writes
            // pass rgbUuid and commands pass commandUuid, the characteristic of the most recent
            // call decides where the bytes go.
            PluginController pc1 = (PluginController) holder1.controller;

            pc1.third = device1;
            pc1.first = this.serviceUuid;
            ((PluginController) holder1.value).second = charId;
        }

        ConnectionHolder holder = this.protocolHelper;
        // Throws NullPointerException if protocolHelper is still null, meaning sharedHolder was
        // not set by the first-use path.
        holder.getClass();
        ((PluginController) holder.value).sendBleMessage(commandBytes, resultCallback);
    }

    /** 发送命令 */
    public final void sendCommand(String cmdHex) {
        // Stamps the send time before writing to the command characteristic; no completion
        // callback is passed.
        BleUtils.lastNotifyTime = System.currentTimeMillis();
        writeHexCommand(cmdHex, this.commandUuid, null);
    }

    /** sendCommand under the name DeviceCommands calls it by. */
    public final void send(String cmdHex) {
        sendCommand(cmdHex);
    }

    /**
     * 发送命令并回调
     * @param value 数据
     * @param callback 回调
     */
    public final void sendCommandWithCallback(String value, ResultCallback2 callback) {
        // Same timestamp and target as sendCommand, but the callback is passed on to the
        // controller's write.
        BleUtils.lastNotifyTime = System.currentTimeMillis();
        writeHexCommand(value, this.commandUuid, callback);
    }

    /** 发送数据包列表 */
    public final void sendPackets(ArrayList packetList, ResultCallback2 resultCallback) {
        // 记录最后一次发送时间
        BleUtils.lastNotifyTime = System.currentTimeMillis();
        // Repeats writeHexCommand's controller binding with commandUuid, then hands the whole
        // packet list to ConnectionHolder.sendPacketList instead of writing one byte array.
        UUID txUuid   = this.commandUuid;            // 命令特征 UUID
        ConnectionHolder holder1 = this.protocolHelper;
        DeviceInfo device1 = this.currentDevice;
        if (holder1 == null) {
            // 获取必要的参数
            UUID svcUuid   = this.serviceUuid;            // BLE 服务 UUID
            BluetoothGatt2 client  = this.bleClient; // Gatt 客户端

            /* ---------- 1. 拿到 ConnectionHolder，并给它塞 controller 内容 ---------- */
            ConnectionHolder holder = ConnectionHolder.getInstance();

            PluginController ctl = (PluginController) holder.controller;
            if (device1 != null) {
                ctl.third = device1;
                ctl.first = svcUuid;
                ctl.second = txUuid;
            } else {
                ctl.getClass();
            }

            /* 把 client 也留存一下 */
            ((PluginController) holder.controller).getClass();
            BaseBleController.bleClient = client;

            /* ---------- 2. 更新 delegate 本地状态 ---------- */
            this.protocolHelper = ConnectionHolder.instance;

        } else {
            PluginController pc1 = (PluginController) holder1.controller;

            pc1.third = device1;
            pc1.first = this.serviceUuid;
            pc1.second = txUuid;
        }

        ConnectionHolder holder = this.protocolHelper;
        holder.getClass();
        holder.sendPacketList(packetList, resultCallback);
    }

    /** 处理DFU数据结束 */
    public final void handleDfuDataEnd() {
        // The body runs only while the DFU flag set by startDfuUpdate is on; otherwise it logs
        // that the data end was reached without sending.
        HashMap map = DataCache.dfuList;
        // 检查是否正在处理DFU
        if (BleUtils.debugEnabled) {

            long targetF2DfuSize = DataCache.fileSize;
            // 条件恒为假，以下分支不会执行
            if (0L != 0L) {
                HashMap fileMap = DataCache.dfuList;
                if (fileMap.size() == 4) {
                    throw null;
                }
                if (fileMap.size() == 3 || fileMap.containsKey("res")) {
                    throw null;
                }
                if (fileMap.size() == 2) {
                    throw null;
                }
                int targetF2Progress;
                if (fileMap.size() == 1) {
                    long transferredSize = DataCache.fileSize;
                    targetF2Progress = (int) (0.0F / 0L);
                } else {
                    targetF2Progress = 0;
                }
                // 检查回调是否存在
                BleErrorListener targetF2Delegate = this.transferCallback;
                if (targetF2Delegate != null) {
                    TaggedHolder targetF2Weak = targetF2Delegate.context.logger;
                    if (targetF2Weak != null) {
                        // 构建Map参数
                        targetF2Weak.dispatchAsync(MapBuilder2.mapOf(new KeyValue[]{
                            new KeyValue("progress", (float) targetF2Progress / 100.0),
                            new KeyValue("isSuccess", Boolean.FALSE),
                            new KeyValue("code", 0)
                        }));
                    }
                }
            }
            // getClass() here throws NullPointerException when no device is bound during a DFU
            // run.
            DeviceInfo currentDevice = this.currentDevice;
            currentDevice.getClass();
        } else {
            Logger2.log("targetF2  DFU sendDfuData 读取数据结束 发送失败");
        }
    }

    /** 发送密码确认 */
    public final void sendPasswordConfirm() {

        // The header is the fixed "03040201" prefix plus the byte length of the hex-encoded
        // password with a "00" terminator appended. For example, a 6-digit hex string plus "00" is
        // 8 digits, giving 4 bytes, hex "4", padded to "0004" before ByteUtils.reverseBytes.
        Logger2.log("targetF2 pwd开始确认");

        // wifiStep is static, so this step value is shared by every instance of the delegate.
        wifiStep = 2;

        String passwordHex = String.format("03040201%s", ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.toHex((ByteUtils.stringToHex(password) + "00").length() / 2))));

        this.sendCommand(passwordHex);
    }

    /** 发送SSID确认 */
    public final void sendSsidConfirm() {

        // Mirrors sendPasswordConfirm with the "03040200" prefix and wifiStep 1; the SSID length
        // is computed the same way, terminator byte included.
        Logger2.log("targetF2 ssid开始确认 ssid:" + ssid);

        wifiStep = 1;                    // Wi-Fi连接步骤
        String ssidHex = String.format("03040200%s", ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.toHex((ByteUtils.stringToHex(ssid) + "00").length() / 2))));

        this.sendCommand(ssidHex);

    }

    /** sendRgbColor under the name DeviceCommands calls it by. */
    public final void sendProfile(int workMode, int colorIndex, String warningColor, String normalColor, String idleColor) {
        sendRgbColor(workMode, colorIndex, warningColor, normalColor, idleColor);
    }

    /**
     * TORRE RGB灯光设置方法
     * @param workMode 工作模式
     * @param colorIndex 颜色索引
     * @param warningColor 报警颜色
     * @param normalColor 正常颜色
     * @param idleColor 空闲颜色
     */
    public void sendRgbColor(int workMode, int colorIndex, String warningColor, String normalColor, String idleColor) {
        // 1. 清除缓存数据
        SettingsStore scaleHelperInstance = this.scaleHelper;
        // The cached lastResult is cleared before sending, so a stale result is not read as the
        // reply to this RGB command; getClass() throws if scaleHelper was never set.
        scaleHelperInstance.getClass();
        scaleHelperInstance.lastResult = null;

        // 2. 处理工作模式
        String workModeHex = (workMode == 1) ? "01" : "00";

        // 3. 处理颜色索引
        String colorIndexHex = (colorIndex == 1) ? "01" : "00";

        // 4. 解析HEX颜色值，失败则使用默认值
        int[] rgb1 = BleUtils.parseColorHex(warningColor);
        // parseColorHex gives a component array or null, and a null result turns into the fixed
        // "FFFFFF" below instead of aborting the command.
        int[] rgb2 = BleUtils.parseColorHex(normalColor);
        int[] rgb3 = BleUtils.parseColorHex(idleColor);

        // 5. 构建RGB颜色HEX字符串
        String color1Hex = (rgb1 != null) ? FormatUtil.format(new Object[]{rgb1[0], rgb1[1], rgb1[2]}, 3, "%02X%02X%02X") : "FFFFFF";
        // Each colour becomes six uppercase hex digits. For example, components 255, 128 and 0
        // give "FF8000".
        String color2Hex = (rgb2 != null) ? FormatUtil.format(new Object[]{rgb2[0], rgb2[1], rgb2[2]}, 3, "%02X%02X%02X") : "FFFFFF";
        String color3Hex = (rgb3 != null) ? FormatUtil.format(new Object[]{rgb3[0], rgb3[1], rgb3[2]}, 3, "%02X%02X%02X") : "FFFFFF";

        // 6. 拼接完整命令
        String fullCommand = EncodingErrors.joinFields("390B", workModeHex, colorIndexHex, color1Hex, color2Hex).append(color3Hex).toString();

        // 7. 发送命令
        "setRGB rgbValue:".concat(fullCommand);
        // The command is "390B", one mode byte, one index byte, then the warning, normal and idle
        // colours, 10 bytes after the prefix. It is written to rgbUuid, which startNotifyAndRead
        // sets.
        writeHexCommand(fullCommand, this.rgbUuid, null);
    }

    /** 停止定时器 */
    public final void stopTimer() {
        // Clearing the flag ends the DFU-in-progress state that handleDfuDataEnd checks. The timer
        // is dropped after cancel, so a second call is harmless.
        BleUtils.debugEnabled = false;
        tickCount = 0;
        Timer timerF1 = this.timer;
        if (timerF1 != null) {
            timerF1.cancel();
            this.timer = null;
        }
    }

    /** 发送用户信息请求 */
    public final void sendUserInfoRequest(UserModel userModel, ResultCallback2 callback) {
        // Records the profile for the later sync, then sends "020307" plus 64 as a padded length
        // field ("40" padded to "0040" before reverseBytes), passing the caller's callback on.
        this.pendingUserInfo = userModel;
        sendCommandWithCallback("020307" + ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.toHex(64))), callback);
    }

    /** 发送用户负载 */
    public void sendUserPayload() {
        // Sends the payload stored by buildUserInfoPayload. If that has not run, payloadHex is
        // still "", and splitPackets receives an empty string.
        String command = this.payloadHex;

        // 分割数据包
        DeviceInfo scaleModel = this.currentDevice;
        scaleModel.getClass();
        // The device's keyType is passed to ByteUtils.splitPackets along with the payload to cut
        // it into packets; getClass() above throws if no device is bound.
        ArrayList dataPackets = ByteUtils.splitPackets(scaleModel.mtu, command);

        // 发送数据
        sendPackets(dataPackets, new SyncCallback(this, 3));
    }

    /** 构建用户信息负载 */
    public void buildUserInfoPayload(UserModel userModel) {
        // getClass() makes a null profile fail at once with NullPointerException. When FlagUtils
        // enables the device type, athlete mode is forced off on the caller's object before
        // encoding.
        userModel.getClass();

        DeviceInfo scaleModel = this.currentDevice;
        if (scaleModel != null && CalculateTypeChecker.disablesAthleteMode(scaleModel.calculateType.getType())) {
            userModel.isAthleteMode = false;
        }
        this.pendingUserInfo = userModel;
        // 用户基本信息
        double weightKg = userModel.weightKg;
        // A device whose name matches this exact string gets the short payload: user id, age, sex,
        // height, athlete flag and weight only.
        DeviceInfo device = this.currentDevice;
        if (device != null && device.name.equals("Royyt+ Body Fat Scale")) {
            UserModel sharedPrefs = userModel;
            sharedPrefs.toString();

            String userIdHex =  BleUtils.encryptPairWithDefault(sharedPrefs.userId, sharedPrefs.memberId);
            "syncUserInfo userIdHex = ".concat(userIdHex);
            String ageHex = ByteUtils.toHex(sharedPrefs.age);
            "syncUserInfo ageHex = ".concat(ageHex);
            String sexHex = ByteUtils.toHex(GenderUtils.toCode(sharedPrefs.sex));
            "syncUserInfo sexHex = ".concat(sexHex);
            String heightHex = PlatformUtils.formatHex(sharedPrefs.userHeight);
            "syncUserInfo heightHex = ".concat(heightHex);
            String athleteModeHex = sharedPrefs.isAthleteMode ? "01" : "00";
            "syncUserInfo athleteModeHex = ".concat(athleteModeHex);
            // Weight in kg is scaled to hundredths with +0.005 for rounding before truncation. For
            // example, 62.346 becomes 62.351 × 100 = 6235.1, giving 6235.
            String weightHex = PlatformUtils.formatHex((int) ((weightKg + 0.005) * 100.0));
            "syncUserInfo weightHex = ".concat(weightHex);
            this.payloadHex = userIdHex + ageHex + sexHex + heightHex + athleteModeHex + weightHex;
        } else {
            DeviceInfo device2 = this.currentDevice;
            String furb = userModel.birthday;
            UserModel userModel1 = userModel;
            userModel1.toString();

            String userIdHex =  BleUtils.encryptPairWithDefault(userModel1.userId, userModel1.memberId);
            "syncUserInfo userIdHex = ".concat(userIdHex);
            String ageHex = ByteUtils.toHex(userModel1.age);
            "syncUserInfo ageHex = ".concat(ageHex);
            String sexHex = ByteUtils.toHex(GenderUtils.toCode(userModel1.sex));
            "syncUserInfo sexHex = ".concat(sexHex);
            String heightHex = PlatformUtils.formatHex(userModel1.userHeight);
            "syncUserInfo heightHex = ".concat(heightHex);
            String athleteModeHex = userModel1.isAthleteMode ? "01" : "00";
            "syncUserInfo athleteModeHex = ".concat(athleteModeHex);
            String weightHex = PlatformUtils.formatHex((int) ((weightKg + 0.005) * 100.0));
            "syncUserInfo weightHex = ".concat(weightHex);
            String avatarHex = ByteUtils.toHex(userModel1.deviceHeaderIndex);
            "syncUserInfo avatarHex = ".concat(avatarHex);
            String targetWeightHex = BleUtils.formatTemperature(userModel1.targetWeight);
            "syncUserInfo targetWeightHex = ".concat(targetWeightHex);
            String ideaWeightHex = BleUtils.formatTemperature(userModel1.idealWeight);
            "syncUserInfo ideaWeightHex = ".concat(ideaWeightHex);
            // 处理最近7天数据
            double[] userWeightArray = userModel1.userWeightArray;
            long[] userWeightTimeArray = userModel1.userWeightTimeArray;
            // Only the newest seven entries are kept. For example, a 10-entry array keeps indices
            // 3 to 9. The weight and time arrays are trimmed independently.
            if (userWeightArray != null && userWeightArray.length > 7) {
                userWeightArray = Arrays.copyOfRange(userWeightArray, userWeightArray.length - 7, userWeightArray.length);
            }
            if (userWeightTimeArray != null && userWeightTimeArray.length > 7) {
                userWeightTimeArray = Arrays.copyOfRange(userWeightTimeArray, userWeightTimeArray.length - 7, userWeightTimeArray.length);
            }

            int dataLength = userWeightArray != null ? userWeightArray.length : 0;
            // dataCount is at most 7 and is 0 when there are no weights, so the count byte and the
            // loop agree with the trimmed array.
            int dataCount =  (int) Math.min(dataLength, 7.0);
            String dataCountHex = ByteUtils.toHex(dataCount);
            "syncUserInfo sevenDayDataNum = ".concat(dataCountHex);
            StringBuilder weightHexBuilder = new StringBuilder();
            StringBuilder timeHexBuilder = new StringBuilder();
            if (userWeightArray != null && dataCount > 0) {
                for (int i = 0; i < dataCount; i++) {
                    double weight2 = userWeightArray[i];
                    int weightValue = (int) ((weight2 + 0.005) * 100.0);
                    long timeValue = userWeightTimeArray[i];
                    // Millisecond timestamps are cut to seconds; a negative result is replaced by
                    // the current time in milliseconds.
                    long time = timeValue / 1000;
                    if (time < 0) {
                        time = System.currentTimeMillis();
                    }
                    weightHexBuilder.append(ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.toHex(weightValue))));
                    timeHexBuilder.append(ByteUtils.reverseBytes(ByteUtils.padStart(8, ByteUtils.longToHex(time))));
                }
            }
            String weightData = weightHexBuilder.toString();
            // Weight fields are padded to 28 hex digits (7 × 4) and time fields to 56 (7 × 8), so
            // the layout has a fixed width whatever the history length. With 3 entries, 12 and 24
            // digits are filled and padEnd completes the rest.
            StringBuilder weightBuilder = new StringBuilder(ByteUtils.padEnd(7 * 4, weightData));
            String timeData = timeHexBuilder.toString();
            StringBuilder timeHexBuilderNew = new StringBuilder(ByteUtils.padEnd(7 * 8, timeData));
            String username = userModel1.userName;
            // The device typeId is matched against each config id in ConnectionManager.deviceConfigs.
            // With no device, deviceId is null, equals never matches, and the defaults below
            // apply.
            Integer deviceId = device2 != null ? Integer.valueOf(device2.id) : null;
            // 根据deviceId获取DeviceConfig数据1
            Iterable devices = ConnectionManager.deviceConfigs;
            DeviceConfigVo targetConfig = null;
            if (devices != null) {

                Iterator iterator = devices.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    DeviceConfigVo configItem = (DeviceConfigVo) iterator.next();
                    if (Integer.valueOf(configItem.id).equals(deviceId)) {
                        targetConfig = configItem;
                        break;
                    }
                }
            }
            String usernameHex;
            // An empty or null user name gives an empty bitmap field, which is still padded to the
            // full field length later.
            if (TextUtils.isEmpty(username)) {
                usernameHex = "";
            } else {
                int canvasWidth;
                int canvasHeight;
                if (device2 != null) {
                    DeviceAdvancedConfig settings = targetConfig != null ? targetConfig.a() : null;
                    canvasWidth = settings != null ? settings.typeCanvasWidth : 0;
                    // A missing config or a zero or negative canvas size falls back to 104 × 32
                    // pixels.
                    if (canvasWidth <= 0) {
                        canvasWidth = 104;
                    }
                    DeviceAdvancedConfig settings2 = targetConfig != null ? targetConfig.a() : null;
                    canvasHeight = settings2 != null ? settings2.typeCanvasHeight : 0;
                    if (canvasHeight <= 0) {
                        canvasHeight = 32;
                    }
                } else {
                    canvasHeight = 32;
                    canvasWidth = 104;
                }

                // 计算最大字体大小,使其适应给定高度
                float maxTextSize = canvasHeight;
                Paint textPaint = new Paint();
                textPaint.setAntiAlias(true);
                // Starts at 98% of the canvas height and steps down by 0.5 until the font's
                // bottom-minus-top fits. For a height of 32 the first try is 31.36; if nothing
                // down to 1 fits, size 1 is used.
                float textSize = maxTextSize * 0.98f;
                float fittedTextSize = 1.0f;
                while (textSize > 1) {
                    textPaint.setTextSize(textSize);
                    Paint.FontMetrics fontMetrics1 = textPaint.getFontMetrics();
                    float textHeight = fontMetrics1.bottom - fontMetrics1.top;
                    if (textHeight <= maxTextSize) {
                        fittedTextSize = textSize;
                        break;
                    }
                    textSize -= 0.5f;
                }
                Paint textPaint2 = new Paint();
                textPaint2.setAntiAlias(true);
                textPaint2.setTextSize(fittedTextSize);
                textPaint2.setTypeface(Typeface.DEFAULT_BOLD);
                // 逐个截短用户名直到宽度合适,都不合适时保留首字符
                int length = username.length();
                String displayUsername = username;
                // Drops one trailing character per pass until the bold text width is within
                // canvasWidth − 15. For the default width of 104 that limit is 89 px. If even one
                // character is too wide, the last pass leaves that single first character.
                for (int i = 0; i < length; i++) {
                    String substring = username.substring(0, username.length() - i);
                    float textWidth = textPaint2.measureText(substring);
                    int maxWidth = canvasWidth - 15;
                    displayUsername = substring;
                    if (textWidth <= maxWidth) {
                        break;
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The canvas is filled white (-1) and the text is drawn black (-16777216), so
                // later thresholding separates ink from background.
                canvas.drawColor(-1);
                Paint textPaint3 = new Paint();
                textPaint3.setAntiAlias(true);
                textPaint3.setStyle(Paint.Style.FILL);
                textPaint3.setTextAlign(Paint.Align.CENTER);
                textPaint3.setColor(-16777216);
                textPaint3.setTextSize(fittedTextSize);
                textPaint3.setTypeface(Typeface.DEFAULT_BOLD);

                Paint.FontMetrics fontMetrics2 = textPaint3.getFontMetrics();
                Rect rect = new Rect(0, 0, canvasWidth, canvasHeight);
                // 检查是否含有汉字和假名以外的字符
                boolean hasOtherChars = false;
                // Looks for the first character outside CJK ideographs; from there it scans the
                // whole name for anything outside kana and ideographs. A name made only of kana
                // and ideographs stays false, while any Latin letter or digit sets hasOtherChars.
                for (int i = 0; i < displayUsername.length(); i++) {
                    char c = displayUsername.charAt(i);
                    if (c >= '\u4e00' && c <= '\u9fff') {
                        continue;
                    }
                    for (int j = 0; j < displayUsername.length(); j++) {
                        char c2 = displayUsername.charAt(j);
                        if ((c2 >= '\u3040' && c2 <= '\u30ff') || (c2 >= '\u4e00' && c2 <= '\u9fff')) {
                            continue;
                        }
                        hasOtherChars = true;
                        break;
                    }
                    break;
                }
                // 绘制文本
                float halfHeight = (rect.bottom - rect.top) / 2;
                float bottom = fontMetrics2.bottom;
                // Centres the text box vertically: halfHeight + (bottom − top) / 2 − bottom. For
                // example, height 32 with top −30 and bottom 8 gives 16 + 19 − 8 = 27. Names with
                // other characters are drawn 3 px higher.
                int baseline = (int) ((bottom - fontMetrics2.top) / 2.0F + halfHeight - bottom);
                if (hasOtherChars) {
                    canvas.drawText(displayUsername, rect.width() / 2.0F, baseline - 3.0F, textPaint3);
                } else {
                    canvas.drawText(displayUsername, rect.width() / 2.0F, baseline, textPaint3);
                }

                // 转灰度

                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] newPixels = new int[width * height];
                // 获取位图像素
                bitmap.getPixels(newPixels, 0, width, 0, 0, width, height);
                // 转换每个像素为灰度
                for (int i = 0; i < height; i++) {
                    for (int j = 0; j < width; j++) {
                        int pos = (i * width) + j;
                        int pixel = newPixels[pos];
                        // Channels are taken from the packed ARGB int: blue in the low byte, green
                        // and red in the next two.
                        int blue = pixel & 0xff;
                        int green = (pixel & 0xff00) >> 8;
                        int red = (pixel & 0xff0000) >> 16;
                        // Luma weighting 0.299 R + 0.587 G + 0.114 B, clamped to 0–255 and written
                        // back as opaque grey with equal channels.
                        int gray = Math.max(0, Math.min(255, (int) ((float) blue * 0.114 + ((float) green * 0.587 + (float) red * 0.299))));
                        newPixels[pos] = gray | (0xff000000 | gray << 16 | gray << 8);
                    }
                }
                // The grey pixels are stored in an RGB_565 bitmap, and the binarisation step reads
                // its pixels back as opaque colours.
                Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                newBitmap.setPixels(newPixels, 0, width, 0, 0, width, height);

                // 二值化
                int width2 = newBitmap.getWidth();
                int height2 = newBitmap.getHeight();
                Bitmap binaryBitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
                int[] pixelAverage = new int[width2 * height2];
                int[] binaryPixels = new int[width2 * height2];
                // 获取像素
                newBitmap.getPixels(pixelAverage, 0, width2, 0, 0, width2, height2);
                int[] grayValues = new int[pixelAverage.length];
                long totalGray = 0;

                for (int i = 0; i < pixelAverage.length; i++) {
                    int pixelColor = pixelAverage[i];
                    int red2 = Color.red(pixelColor);
                    int green2 = Color.green(pixelColor);
                    int blue2 = Color.blue(pixelColor);
                    int gray2 = (int) ((float) blue2 * 0.114 + ((float) green2 * 0.587 + (float) red2 * 0.299));
                    grayValues[i] = gray2;
                    totalGray += gray2;
                }

                // The threshold is 80% of the integer mean grey, clamped to 50–200. For example, a
                // mostly white canvas with mean 240 gives 192, and only pixels brighter than 192
                // become white.
                int averageGray = (int) (totalGray / pixelAverage.length * 0.8);
                int threshold = Math.max(50, Math.min(200, averageGray));
                for (int k = 0; k < pixelAverage.length; k++) {
                    int alpha = Color.alpha(pixelAverage[k]);
                    // Alpha is carried over from the source pixel while the colour becomes pure
                    // black or white.
                    int colorComponent = grayValues[k] > threshold ? 255 : 0;
                    binaryPixels[k] = Color.argb(alpha, colorComponent, colorComponent, colorComponent);
                }
                binaryBitmap.setPixels(binaryPixels, 0, width2, 0, 0, width2, height2);

                // Bitmap 转字符串
                Bitmap nPixelated = binaryBitmap;
                String bitmapString = "";
                try {
                    StringBuilder sb2 = new StringBuilder();
                    for (int y = 0; y < nPixelated.getHeight(); y++) {
                        for (int x = 0; x < nPixelated.getWidth(); x++) {
                            // For these opaque black or white pixels, black ints fall below this
                            // value and become "1" and white becomes "0". Rows are read top to
                            // bottom, left to right.
                            if (nPixelated.getPixel(x, y) < -8388608) {
                                sb2.append("1");
                            } else {
                                sb2.append("0");
                            }
                        }
                        sb2.append("\n");
                    }
                    Log.v("syncUserInfo jdoe_", sb2.toString());
                    // Row breaks are kept only in the verbose log and removed from the bit string;
                    // if the walk throws, the string stays empty.
                    bitmapString = sb2.toString().replace("\n", "");
                } catch (Exception e4) {
                    e4.printStackTrace();
                }

                // 补零,使长度为4的倍数
                int mod = bitmapString.length() % 4;
                // Zeros are added at the front, not the end, to reach a multiple of four. The
                // default 104 × 32 canvas gives 3328 bits, already a multiple, so nothing is
                // added.
                if (mod != 0) {
                    String prefix = bitmapString;
                    for (int i = 0; i < 4 - mod; i++) {
                        prefix = "0" + prefix;
                    }
                    bitmapString = prefix;
                }

                // 每4位转换为一个字符
                int length2 = bitmapString.length();
                StringBuilder resultBuilder = new StringBuilder();
                for (int i = 0; i < length2 / 4; i++) {
                    int nVal = 0;
                    int k2 = i * 4;
                    while (k2 < (i * 4) + 4) {
                        // Each group of four bits is read most significant bit first into a 0–15
                        // value. For example, "1011" gives 11, which indexes ByteUtils.BASE_CHARS;
                        // 3328 bits give 832 characters.
                        nVal = (nVal << 1) | (bitmapString.charAt(k2) - '0');
                        k2++;
                    }
                    resultBuilder.append(ByteUtils.BASE_CHARS[nVal]);
                }
                usernameHex = resultBuilder.toString();
            }

            DeviceAdvancedConfig settings3 = targetConfig != null ? targetConfig.a() : null;
            int devUsernameLength = settings3 != null ? settings3.typeLen : 0;
            // The name field is padEnd-ed to twice the configured length, or 1600 characters with
            // the 800 default. This keeps the field's width fixed for any name length.
            int usernameLength = devUsernameLength > 0 ? devUsernameLength : 800;
            String userHeadHex = ByteUtils.padEnd(usernameLength * 2, usernameHex);
            // The config list is searched a second time with the same typeId, this time for the
            // birthday flag.
            Integer deviceId2 = device2 != null ? Integer.valueOf(device2.id) : null;
            // 根据deviceId获取DeviceConfig数据2
            Iterable devices2 = ConnectionManager.deviceConfigs;
            DeviceConfigVo targetConfig2 = null;
            if (devices2 != null) {

                for (Object item : devices2) {
                    DeviceConfigVo configItem = (DeviceConfigVo) item;
                    if (Integer.valueOf(configItem.id).equals(deviceId2)) {
                        targetConfig2 = configItem;
                        break;
                    }
                }
            }
            DeviceAdvancedConfig settings4 = targetConfig2 != null ? targetConfig2.a() : null;
            // The birthday field is added only when the matched config has isSupportBirthday equal
            // to 1; otherwise it is an empty string and the payload is four bytes shorter.
            boolean isSupportFurb = settings4 != null && settings4.isSupportBirthday == 1;
            String furbHex = "";
            if (isSupportFurb) {
                String furbHex2 = "00000000";
                // A missing birthday, or one that fails to split or parse as year-month-day, keeps
                // the "00000000" value.
                if (!(furb == null || furb.length() == 0)) {
                    try {
                        List parts = StringUtil.split(furb, new String[]{"-"});
                        int nTemp = Integer.parseInt((String) parts.get(0));
                        // The year becomes four hex digits before reverseBytes, while month and
                        // day are two digits each. For example, "1990-05-12" gives "07C6", "05"
                        // and "0C".
                        String year = ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.toHex(nTemp)));
                        int nTemp2 = Integer.parseInt((String) parts.get(1));
                        String month = ByteUtils.padStart(2, ByteUtils.toHex(nTemp2));
                        int nTemp3 = Integer.parseInt((String) parts.get(2));
                        String day = ByteUtils.padStart(2, ByteUtils.toHex(nTemp3));
                        furbHex2 = year + month + day;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
                furbHex = furbHex2;
                "Torre birthdayHex:".concat(furbHex);
            }
            // Field order is fixed: id, age, sex, height, athlete flag, weight, avatar index,
            // target and ideal weight, count, weights, times, name bitmap, then birthday when
            // supported.
            this.payloadHex = userIdHex + ageHex + sexHex + heightHex + athleteModeHex + weightHex
                    + avatarHex + targetWeightHex + ideaWeightHex + dataCountHex + weightBuilder
                    + timeHexBuilderNew + userHeadHex + furbHex;
        }

        String payloadHex = this.payloadHex;
        // Payload length in bytes is half its hex length. For example, 2000 hex digits give 1000
        // bytes, hex "3E8", padded to "03E8" before reverseBytes.
        int length3 = payloadHex != null ? payloadHex.length() : 0;
        String dataLengthHex = ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.toHex(length3 / 2)));
        // Only this length header is sent here; the payload itself waits in payloadHex for
        // sendUserPayload.
        String lenHex = String.format("050301%s", dataLengthHex);
        this.sendCommand(lenHex);
    }

    /** 发送用户信息同步 */
    public void sendUserInfoSync() {
        // 1. 获取当前用户数据
        UserModel userToSync = (this.pendingUserInfo != null) ? this.pendingUserInfo : this.userInfo;
        // pendingUserInfo is preferred over userInfo; getClass() throws NullPointerException when
        // both are null.
        userToSync.getClass();

        // 2. 处理用户ID
        String userIdHex = BleUtils.encryptPairWithDefault(userToSync.userId, userToSync.memberId);
        userToSync.toString();

        // 3. 处理目标体重
        String targetWeightHex = BleUtils.formatTemperature(userToSync.targetWeight);
        "syncUserInfo targetWeightHex = ". concat(targetWeightHex);

        // 4. 处理理想体重
        String idealWeightHex = BleUtils.formatTemperature(userToSync.idealWeight);
        "syncUserInfo ideaWeightHex = ". concat(idealWeightHex);

        // 5. 处理最近7天体重数据
        double[] weightArray = userToSync.userWeightArray;
        long[] timeArray = userToSync.userWeightTimeArray;

        // 只取最后7条数据
        if (weightArray != null && weightArray.length > 7) {
            // Keeps the newest seven weight and time entries, the same window as
            // buildUserInfoPayload. For example, 9 entries keep indices 2 to 8.
            weightArray = Arrays.copyOfRange(weightArray, weightArray.length - 7, weightArray.length);
        }
        if (timeArray != null && timeArray.length > 7) {
            timeArray = Arrays.copyOfRange(timeArray, timeArray.length - 7, timeArray.length);
        }

        // 计算实际数据条数
        int weightLen = weightArray != null ? weightArray.length : 0;
        // The count is capped at 7. Unlike the profile payload, this command always carries "00"
        // in its count position.
        int dataCount = (int) Math.min(weightLen, 7);
        "syncUserInfo sevenDayDataNum = ".concat(ByteUtils.toHex(dataCount));

        // 6. 处理体重历史数组
        StringBuilder weightData = new StringBuilder();
        StringBuilder dateData = new StringBuilder();

        if (weightArray != null && dataCount > 0) {
            for (int i = 0; i < dataCount; i++) {
                // 体重转换为int并转16进制
                double weight = weightArray[i];
                // Weights are encoded in hundredths of a kg with +0.005 rounding. For example,
                // 70.0 gives 7000.5, truncated to 7000; each value fills four hex digits and each
                // time eight, as in buildUserInfoPayload.
                int weightInt = (int) ((weight + 0.005) * 100);
                int weightHex = weightInt;

                // 时间戳除以1000并转16进制
                long time = timeArray[i];
                time = time / 1000;
                if (time < 0) {
                    time = System.currentTimeMillis();
                }

                weightData.append(ByteUtils.reverseBytes(ByteUtils.padStart(4, ByteUtils.toHex(weightHex))));
                dateData.append(ByteUtils.reverseBytes(ByteUtils.padStart(8, ByteUtils.longToHex(time))));
            }
        }

        // 补齐7天数据
        String paddedWeight = ByteUtils.padEnd(7 * 4, weightData.toString());
        // Both histories are padded to the full seven-entry width, so the command length depends
        // only on the id and weight-field encodings.
        String paddedDate = ByteUtils.padEnd(7 * 8, dateData.toString());

        // 7. 拼接同步命令
        String syncCommand = userIdHex + targetWeightHex + idealWeightHex + "00" + paddedWeight + paddedDate;

        // Athlete mode is reset on the profile object after syncCommand is built, so it changes
        // only later uses of that object.
        DeviceInfo scaleModel = this.currentDevice;
        if (scaleModel != null && CalculateTypeChecker.disablesAthleteMode(scaleModel.calculateType.getType())) {
            userToSync.isAthleteMode = false;
        }

        // 8. 发送同步命令
        DeviceInfo scaleModel2 = this.currentDevice;
        scaleModel2.getClass();
        // Split with the device keyType and sent through sendPackets with SyncCallback mode 1;
        // getClass() throws if no device is bound.
        ArrayList dataPackets = ByteUtils.splitPackets(scaleModel2.mtu, syncCommand);

        sendPackets(dataPackets, new SyncCallback(this, 1));
    }

    /** 启动通知并读取 */
    public void startNotifyAndRead(UUID calWeightServiceUuid, UUID readWeightCharacteri) {
        // 检查设备数据
        DeviceInfo targetF1Device = this.currentDevice;
        // Stops with a log line when no device or client is bound, leaving the UUID fields
        // untouched.
        if (targetF1Device == null) {
            Logger2.log("targetF1 currentDevice is null");
        } else {
            // 获取Ble客户端
            BluetoothGatt2 controller = this.bleClient;
            if (controller == null) {
                Logger2.log("targetF1 mBleClient is null");
            } else {
                // 保存服务UUID
                this.serviceUuid = calWeightServiceUuid;
                // The notified characteristic is also stored as rgbUuid, which sendRgbColor later
                // writes to. It is then read once with ReadCallback after notifications are
                // enabled.
                this.rgbUuid = readWeightCharacteri;
                // 通知特征
                controller.notify(targetF1Device.address, calWeightServiceUuid, readWeightCharacteri, new BleNotifyListener(this, 0));

                // 读取RGB UUID
                BluetoothGatt2 bleClient = this.bleClient;
                if (bleClient != null) {
                    DeviceInfo currentDevice = this.currentDevice;
                    currentDevice.getClass();
                    bleClient.read(currentDevice.address, this.serviceUuid, this.rgbUuid, new BleReadCallback(this, 0));
                }
            }
        }
    }

    /**
     * 开始通知
     * @param targetF2ServiceUuid 服务UUID
     * @param sendCommandUuid 命令UUID
     */
    public void startNotify(UUID targetF2ServiceUuid, UUID sendCommandUuid) {
        // 1. 检查设备
        DeviceInfo device = this.currentDevice;
        // Each failed precondition only logs and leaves the UUID fields unchanged.
        if (device == null) {
            Logger2.log("targetF2 currentDevice is null");
        } else if (this.bleClient == null) {
            Logger2.log("targetF2 mBleClient is null");
        } else {
            // 保存服务和命令UUID
            this.serviceUuid = targetF2ServiceUuid;
            // commandUuid set here is the write target for sendCommand, sendCommandWithCallback
            // and sendPackets. serviceUuid is overwritten on every start call, so the last start
            // call decides the service used for writes and teardown.
            this.commandUuid = sendCommandUuid;

            // Listener mode 1 is used for the command characteristic, while startNotifyAndRead
            // uses mode 0 and startMeasurement mode 2.
            BleNotifyListener listener = new BleNotifyListener(this, 1);

            this.bleClient.notify(
                    device.address,
                    targetF2ServiceUuid,
                    sendCommandUuid,
                    listener
            );

        }
    }

    /**
     * 开始测量
     * @param targetF3ServiceUuid 服务UUID
     * @param readWeightCharacteristicTwoList 读取重量特征UUID
     * @param characteristicProperty 特征属性
     */
    public void startMeasurement(
            UUID targetF3ServiceUuid,
            UUID readWeightCharacteristicTwoList,
            int characteristicProperty) {
        // 1. 检查设备
        if (this.currentDevice == null) {
            // Without a device or client the method only logs, and no measureRequest is created.
            Logger2.log("targetF3 currentDevice is null");
        } else if (this.bleClient == null) {
            Logger2.log("targetF3 mBleClient is null");
        } else {
            // 保存UUID
            this.serviceUuid = targetF3ServiceUuid;
            // controlUuid is the characteristic that closeGatt later unnotifies or unindicates.
            this.controlUuid = readWeightCharacteristicTwoList;
            // A fresh measurement record starts with zero weight and impedance in kilograms, tied
            // to the current device and the default userInfo.
            BodyBaseModel weightModel = new BodyBaseModel();
            DeviceInfo mBodyFatServiceUuid = this.currentDevice;
            weightModel.device = mBodyFatServiceUuid;
            weightModel.userModel = this.userInfo;
            weightModel.impedance = 0L;
            weightModel.impedance100EnCode = 0L;

            weightModel.weight = 0;
            weightModel.unit = WeightUnit.Unit_KG;

            this.measureRequest = weightModel;

            DeviceInfo device = mBodyFatServiceUuid;
            device.getClass();

            // Goes through notifyOrIndicate rather than notify directly, so the property bits are
            // recorded for closeGatt and either subscription type is supported.
            notifyOrIndicate(device.address,
                    this.serviceUuid,
                    this.controlUuid, characteristicProperty, new BleNotifyListener(this, 2));
        }
    }
}
