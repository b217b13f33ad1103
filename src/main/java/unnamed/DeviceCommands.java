/*
 * Routes app commands to whichever transport serves the connected scale type and answers the
 * caller's MethodResult, either at once or through a handler that the transport calls later. Each
 * command reads pendingList.connectable and stops early when it is missing, disconnected or has no
 * DeviceInfo; it then switches on PeripheralType. A branch runs only if the matching pendingList field
 * and the located bridge or connection are non-null. Several Ice, Apple and Torre/Borre commands
 * park their handler in shared slots, so overlapping commands replace each other's handler.
 * extractPackage and findPackageDir prepare firmware folders for startDfuUpgrade.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Declared abstract and holding only static methods, so no instance is created or needed. All
 * state arrives through the PendingList argument, which carries the connection, one field per
 * device type used as a gate, the logger, the notify handler and the OTA error listener.
 */
public abstract class DeviceCommands {

    /**
     * Sends a UserModel to Torre, Borre or Dorre devices. The caller is answered here only on
     * failure, through ListUtils.sendResult(pendingList, false, result). On the success path the
     * MetricsEventListener or SessionEventHandler built with result and pendingList is the only
     * thing that can answer. If the type's pendingList field or the located bridge is null,
     * nothing is sent and the method returns without answering.
     */
    public static final void setUserInfo(PendingList pendingList, UserModel params, MethodResult result) {
        // The connection is read once into locals. A null connectable yields connected = false, so
        // the single guard below also covers a missing connection object. Every command method in
        // this class starts with this same three-line read.
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        // A dropped link and a link without DeviceInfo both count as no device, because the switch
        // below needs deviceInfo.getType().
        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                // The logger is optional. When it is absent, the failure is still reported to the
                // caller on the next line, just without a log entry.
                logger.dispatchAsync("当前无连接设备");
            }
            // In this method the failure reply goes through ListUtils.sendResult with false, while
            // other commands such as setSwitch reply with EmptyMap.INSTANCE. Keep each method's
            // reply style when editing, so the caller keeps seeing the same shape for the same
            // command.
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        // Only three types are routed here. Torre goes to the shared ConnectDeviceTask, Borre to
        // the bridge from BleBridgeLocator, and Dorre to the bridge from WifiBridgeLocator.
        switch (type) {
            case PeripheralTorre:
                // The pendingList.torre field acts only as a gate: it is tested for null, and the
                // actual call goes to ConnectDeviceTask.getSharedInstance(), not to the field
                // itself.
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().sendUserInfo(params,
                            new MetricsEventListener(17, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    // BleBridgeLocator.getInstance() is checked for null. A missing bridge means
                    // no command is sent and no handler is created.
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.sendUserInfo(params, new SessionEventHandler(18, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.sendUserInfo(params, new MetricsEventListener(18, result, pendingList));
                    }
                }
                return;
            // Unknown types are logged with the type appended to the prefix and answered as a
            // failure, so the caller is not left waiting on an unsupported device.
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * Turns a device switch on or off. z10 true is sent as value 1 and false as 0, always with
     * first argument 1 to sendSwitchCommand; readSwitchState makes the same call with first
     * argument 2 and value 0. Unlike setUserInfo, the early exits answer success with an empty map
     * instead of a false result. Forre is also supported, through
     * ConnectDeviceTask.getForreBridge().
     */
    public static final void setSwitch(PendingList pendingList, boolean z10, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            // The no-device path answers success with EmptyMap.INSTANCE. This is the same payload
            // the unsupported-type path sends at the end of the method.
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().sendSwitchCommand(1, z10 ? 1 : 0,
                            new SessionEventHandler(19, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.sendSwitchCommand(1, z10 ? 1 : 0,
                                new MetricsEventListener(19, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.sendSwitchCommand(1, z10 ? 1 : 0,
                                new SessionEventHandler(20, result, pendingList));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    // Forre's bridge comes from a static getter on ConnectDeviceTask rather than
                    // from a locator class, and is null-checked like the others.
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.sendSwitchCommand(1, z10 ? 1 : 0,
                                new MetricsEventListener(20, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Forwards the unit-type integer i10 unchanged to the transport for Torre, Borre, Dorre or
     * Forre. No range check is made here, so the transport decides which values it accepts. Both
     * the no-device path and the unsupported-type path answer false via ListUtils.sendResult.
     */
    public static final void setUnitType(int i10, MethodResult result, PendingList pendingList) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().setUnitType(i10,
                            new SessionEventHandler(21, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.setUnitType(i10, new MetricsEventListener(21, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.setUnitType(i10, new SessionEventHandler(22, result, pendingList));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.setUnitType(i10, new MetricsEventListener(22, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * Only Ice devices accept this command; every other connected type is logged and answered
     * false. For Ice, the height is written as a raw packet through the BleDevice from
     * DeviceLocator. The SessionEventHandler passed to write carries result and pendingList for
     * the reply.
     */
    public static final void setHeightCm(int i10, MethodResult result, PendingList pendingList) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        // An if replaces the switch because Ice is the only accepted type. The device is reached
        // through DeviceLocator, not through pendingList.ice, which serves only as the gate.
        if (type == PeripheralType.PeripheralIce) {
            if (pendingList.ice != null) {
                SessionEventHandler callback = new SessionEventHandler(23, result, pendingList);
                BleDevice bleDevice = DeviceLocator.getInstance();
                if (bleDevice != null) {
                    // Packet text is "FD40", then HexEncoder.encode(i10), then twelve zero digits.
                    // The hex is converted to bytes, and ByteUtils.appendChecksum adds a trailing
                    // byte. If the height encodes to a different number of digits, every byte
                    // after it shifts and the packet length changes.
                    byte[] bytes = ByteUtils.appendChecksum(
                            ByteUtils.hexToBytes("FD40" + HexEncoder.encode(i10) + "000000000000"));
                    // The packet goes to the device's writeUuid characteristic, with the handler
                    // as the write's callback.
                    bleDevice.write(bytes, bleDevice.writeUuid, callback);
                }
            }
        } else {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
            }
            ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * Handles Borre only. The SettingCallback is stored in the delegate SettingsStore's
     * ageCallback slot before the command is written, so a reply arriving right after the write
     * already has a receiver. readUserAge uses the same slot, so a read and a set in flight
     * together replace each other's callback. The write itself is given a null callback.
     */
    public static final void setUserAge(int i10, MethodResult result, PendingList pendingList) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        if (type == PeripheralType.PeripheralBorre) {
            if (pendingList.borre != null) {
                PluginBridge bridge = BleBridgeLocator.getInstance();
                if (bridge != null) {
                    SettingCallback callback = new SettingCallback(5, pendingList, result);
                    // The bridge's delegate is cast to ScaleSyncDelegate. A delegate of another
                    // class would throw ClassCastException here, before anything is sent.
                    ScaleSyncDelegate delegate = (ScaleSyncDelegate) bridge.delegate;
                    if (delegate != null) {
                        SettingsStore settings = delegate.scaleHelper;
                        // When the SettingsStore is missing, the command is still sent, only
                        // without a callback placed in the ageCallback slot.
                        if (settings != null) {
                            settings.ageCallback = callback;
                        }
                        // The command text is "580201" followed by ByteUtils.toHex(i10). For
                        // example, age 30 appends the hex of 30, which is "1E" when toHex yields
                        // two digits.
                        delegate.writeHexCommand("580201".concat(ByteUtils.toHex(i10)), delegate.commandUuid, null);
                    }
                }
            }
        } else {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
            }
            result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Handles Borre only and hands two integers and three strings to the delegate's sendProfile,
     * in the order received. Only the no-device and unsupported-type paths reply, both with an
     * empty map. The Borre path passes no handler or result down.
     */
    public static final void setUserProfile(PendingList pendingList, int i10, int i11,
                                            String str, String str2, String str3,
                                            MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        if (type == PeripheralType.PeripheralBorre) {
            if (pendingList.borre != null) {
                PluginBridge bridge = BleBridgeLocator.getInstance();
                if (bridge != null) {
                    ScaleSyncDelegate delegate = (ScaleSyncDelegate) bridge.delegate;
                    delegate.sendProfile(i10, i11, str, str2, str3);
                }
            }
        } else {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
            }
            result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Passes i10 to setStandardUnit on the transport for Torre, Borre, Dorre or Forre. Each call
     * gets a handler that holds result and pendingList. Early exits reply with an empty map.
     */
    public static final void setStandardUnit(int i10, MethodResult result, PendingList pendingList) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().setStandardUnit(i10,
                            new MetricsEventListener(23, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.setStandardUnit(i10, new SessionEventHandler(24, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.setStandardUnit(i10, new MetricsEventListener(24, result, pendingList));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.setStandardUnit(i10, new SessionEventHandler(25, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Shares sendMeasureCommand with startWeighing. Here the first argument is 0 and i10 and d10
     * pass through, while startWeighing sends 1, 0 and 0.0. For Ice no packet is built: the
     * BleDevice is switched with setMeasureMode(0) and the caller is answered true at once.
     */
    public static final void setCalibration(PendingList pendingList, int i10, double d10, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().sendMeasureCommand(0, i10, d10,
                            new MetricsEventListener(25, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.sendMeasureCommand(0, i10, d10, new SessionEventHandler(26, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.sendMeasureCommand(0, i10, d10, new MetricsEventListener(26, result, pendingList));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.sendMeasureCommand(0, i10, d10, new SessionEventHandler(27, result, pendingList));
                    }
                }
                return;
            // Ice is handled locally, with no handler object. Only the measure mode on the located
            // BleDevice changes.
            case PeripheralIce:
                if (pendingList.ice != null) {
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        bleDevice.setMeasureMode(0);
                    }
                }
                // This reply sits outside both null checks, so true is answered even when
                // pendingList.ice or the located BleDevice is null and setMeasureMode never ran.
                ListUtils.sendResult(pendingList, true, result);
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * 启动 DFU 升级
     */
    public static final void startDfuUpgrade(PendingList pendingList, String str, String str2,
                                             boolean z10, MethodResult result) {
        // Unzips the firmware package at path str, finds the folder holding package.json, and
        // starts an update on the connected device. The update is forced when z10 is true;
        // otherwise str2 is passed as the version. Progress and outcome go to
        // pendingList.errorListener, not result. result is used only for the no-device and
        // unsupported-type replies, while extraction failures and exceptions go through
        // ListUtils.reportFailure.
        BleErrorListener otaCallback = pendingList.errorListener;

        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        // The first connection check runs before any file work, so a missing device never triggers
        // an extraction.
        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        String targetVersion = z10 ? "0.0.0" : str2;
        int count = 0;
        for (int i = 0; i < targetVersion.length(); i++) {
            if (targetVersion.charAt(i) == '.') {
                count++;
            }
        }
        if (count < 3) {
            StringBuilder sb = new StringBuilder(targetVersion);
            int i10 = 3 - count;
            for (int i11 = 0; i11 < i10; i11++) {
                sb.append(".001");
            }
            targetVersion = sb.toString();
        }

        // Everything from extraction to dispatch sits in one try block. An exception thrown by a
        // transport's startDfu is therefore logged with its message and reported the same way as
        // an extraction failure.
        try {
            // extractPackage catches its own errors and returns null for a missing zip, a failed
            // read or any other exception. That null is handled just below.
            String extractPath = extractPackage(pendingList.context, str);
            if (extractPath == null) {
                TaggedHolder extractLogger = pendingList.logger;
                if (extractLogger != null) {
                    extractLogger.dispatchAsync("解压路径为空");
                }
                // reportFailure receives only pendingList, so this failure is reported through
                // pendingList's own channels rather than by answering result.
                ListUtils.reportFailure(pendingList);
                return;
            }

            // The whole extracted tree is searched, because the archive may nest its files inside
            // folders. A null result means no package.json exists anywhere in it.
            String dfuRoot = findPackageDir(extractPath);
            TaggedHolder logger = pendingList.logger;
            if (dfuRoot == null) {
                if (logger != null) {
                    logger.dispatchAsync("未找到 DFU 文件目录");
                }
                ListUtils.reportFailure(pendingList);
                return;
            }
            if (logger != null) {
                logger.dispatchAsync("找到 DFU 目录: " + dfuRoot);
            }

            // The trailing "/" is added here, so every transport receives a directory path ending
            // in a separator. findPackageDir returns an absolute path without one, which keeps the
            // result to a single separator.
            String dfuDir = dfuRoot + "/";

            // The connection is read a second time because extraction and the folder search run
            // synchronously on this thread and can take a while. A device lost during that time
            // gets a false reply instead of a dispatch.
            ConnectableDevice current = pendingList.connectable;
            DeviceInfo device = current != null ? current.device : null;
            boolean notConnected = current != null ? !current.isConnected() : true;
            if (notConnected || device == null) {
                TaggedHolder tag = pendingList.logger;
                if (tag != null) {
                    tag.dispatchAsync("当前无连接设备");
                }
                ListUtils.sendResult(pendingList, false, result);
                return;
            }

            PeripheralType type = device.getPeripheralType();
            switch (type) {
                case PeripheralTorre:
                    // z10 selects startDfuForced, which takes no version, over startDfu, which
                    // receives the caller's str2 unchanged. The same split repeats for each device
                    // type.
                    if (z10) {
                        if (pendingList.torre != null) {
                            ConnectDeviceTask.getSharedInstance().startDfuForced(dfuDir, otaCallback);
                        }
                    } else if (pendingList.torre != null) {
                        ConnectDeviceTask.getSharedInstance().startDfu(dfuDir, str2, otaCallback);
                    }
                    return;
                case PeripheralBorre:
                    if (z10) {
                        if (pendingList.borre != null) {
                            // The Borre and Forre cases hold their bridge in the narrower
                            // BleBridge and ForreBridge types, and the Dorre case uses
                            // PluginBridge. The DFU calls made on them are the same.
                            BleBridge bridge = BleBridgeLocator.getInstance();
                            if (bridge != null) {
                                bridge.startDfuForced(dfuDir, otaCallback);
                            }
                        }
                    } else if (pendingList.borre != null) {
                        BleBridge bridge = BleBridgeLocator.getInstance();
                        if (bridge != null) {
                            bridge.startDfu(dfuDir, str2, otaCallback);
                        }
                    }
                    return;
                case PeripheralDorre:
                    if (z10) {
                        if (pendingList.dorre != null) {
                            PluginBridge bridge = WifiBridgeLocator.getInstance();
                            if (bridge != null) {
                                bridge.startDfuForced(dfuDir, otaCallback);
                            }
                        }
                    } else if (pendingList.dorre != null) {
                        PluginBridge bridge = WifiBridgeLocator.getInstance();
                        if (bridge != null) {
                            bridge.startDfu(dfuDir, str2, otaCallback);
                        }
                    }
                    return;
                case PeripheralForre:
                    if (z10) {
                        if (pendingList.forre != null) {
                            ForreBridge bridge = ConnectDeviceTask.getForreBridge();
                            if (bridge != null) {
                                bridge.startDfuForced(dfuDir, otaCallback);
                            }
                        }
                    } else if (pendingList.forre != null) {
                        ForreBridge bridge = ConnectDeviceTask.getForreBridge();
                        if (bridge != null) {
                            bridge.startDfu(dfuDir, str2, otaCallback);
                        }
                    }
                    return;
                default:
                    TaggedHolder tag2 = pendingList.logger;
                    if (tag2 != null) {
                        tag2.dispatchAsync("不支持的设备类型-" + device.getType());
                    }
                    ListUtils.sendResult(pendingList, false, result);
                    return;
            }
        } catch (Exception e) {
            TaggedHolder failLogger = pendingList.logger;
            if (failLogger != null) {
                failLogger.dispatchAsync("DFU 启动失败: " + e.getMessage());
            }
            ListUtils.reportFailure(pendingList);
        }
    }

    /**
     * Requests a status read and leaves the reply to the handler passed down. The no-device and
     * unsupported-type paths answer false via ListUtils.sendResult.
     */
    public static final void readDeviceStatus(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().readStatus(new MetricsEventListener(27, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readStatus(new SessionEventHandler(28, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                // Dorre reads through the WiFi bridge with a MetricsEventListener that holds
                // result and pendingList.
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readStatus(new MetricsEventListener(28, result, pendingList));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.readStatus(new SessionEventHandler(29, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * Starts a measurement on Torre, Borre, Dorre or Forre. Torre uses a MetricsEventListener,
     * Borre and Forre a FuncCallback2, and Dorre a SendResultHandler, each given result and
     * pendingList. The leading integer differs between call sites and is read by the handler
     * class. Failures answer false.
     */
    public static final void startMeasure(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().startMeasure(new MetricsEventListener(29, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.startMeasure(new FuncCallback2(0, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.startMeasure(new SendResultHandler(0, result, pendingList));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.startMeasure(new FuncCallback2(1, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * 获取设备日志
     */
    public static final void syncDeviceLog(PendingList pendingList, String str, MethodResult result) {
        // Asks the device to upload its log into folder str. The log data comes back through
        // pendingList.notifyHandler, not through result. result is used only on the no-device
        // path, which answers false via sendResult, and on the unsupported-type path, which
        // answers with an empty map.
        String logFolder = str;

        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        // logFolder is passed to String.concat, so a null str throws NullPointerException here,
        // after the connection check but before any device is contacted.
        DebugLog.log("syncDeviceLog logFolder:".concat(logFolder));

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralIce:
                if (pendingList.ice != null) {
                    // notifyHandler is read first and is stored on the shared manager below as the
                    // log listener.
                    ProgressCallback notifyHandler = pendingList.notifyHandler;
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        // ProtocolManager is a lazily created singleton. The unlocked read skips
                        // locking once the instance exists, and the second read inside the class
                        // lock stops two threads from each creating one. Every Ice command that
                        // uses the manager repeats this block.
                        ProtocolManager manager = ProtocolManager.instance;
                        if (manager == null) {
                            synchronized (ProtocolManager.class) {
                                manager = ProtocolManager.instance;
                                if (manager == null) {
                                    manager = new ProtocolManager();
                                    ProtocolManager.instance = manager;
                                }
                            }
                        }
                        // Folder and listener are stored on the shared manager before the request
                        // is written, so log packets arriving right after the write find both in
                        // place. A second sync started before the first finishes replaces both
                        // values.
                        manager.logFolder = logFolder;
                        manager.progressCallback = notifyHandler;
                        UUID logUuid = bleDevice.logUuid;
                        // The request goes to the device's logUuid characteristic rather than
                        // writeUuid, with no write callback.
                        bleDevice.write(ByteUtils.hexToBytes("010101"), logUuid, null);
                    }
                }
                return;
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    // The bridge types receive the same folder and notifyHandler and run the
                    // transfer inside their transport.
                    ConnectDeviceTask.getSharedInstance().syncLog(logFolder, pendingList.notifyHandler);
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.syncLog(logFolder, pendingList.notifyHandler);
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.syncLog(logFolder, pendingList.notifyHandler);
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.syncLog(logFolder, pendingList.notifyHandler);
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Starts a measurement for the given UserModel. Torre calls startUserMeasure on the shared
     * ConnectDeviceTask controller, Borre on the BleBridge from BleBridgeLocator, with a
     * SendResultHandler or a FuncCallback2 carrying result and pendingList. Other types answer
     * false.
     */
    public static final void startUserMeasure(PendingList pendingList, UserModel params, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getSharedInstance();
                    if (bridge != null) {
                        bridge.startUserMeasure(params, new SendResultHandler(1, result, pendingList));
                    }
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    BleBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.startUserMeasure(params, new FuncCallback2(2, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * 同步时间
     */
    public static final void syncTime(PendingList pendingList, boolean z10, MethodResult result) {
        // Sets the device clock. Apple, Coconut and Fish connections are taken straight from
        // pendingList, and Ice gets a packet built here from the phone's clock and time zone.
        // Torre, Borre, Dorre and Forre receive a mode integer derived from z10. Failures answer
        // false.
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();

        switch (type) {
            case PeripheralApple: {
                // For Apple, Coconut and Fish, the pendingList field is both the gate and the
                // object used, so there is no locator lookup.
                OtaManager apple = pendingList.apple;
                if (apple != null) {
                    apple.syncTime(new SendResultHandler(2, result, pendingList));
                }
                return;
            }
            case PeripheralCoconut: {
                BleDeviceConnection coconut = pendingList.coconut;
                if (coconut != null) {
                    FuncCallback2 callback = new FuncCallback2(3, result, pendingList);
                    // channel(serviceUuid, writeUuid) selects the characteristic pair to use.
                    // syncTime is then called on the returned object, with the FuncCallback2
                    // carrying the reply.
                    coconut.prepareRequest(coconut.serviceUuid, coconut.characteristicUuid).sendSystemTime(callback);
                }
                return;
            }
            case PeripheralIce: {
                if (pendingList.ice != null) {
                    SendResultHandler callback = new SendResultHandler(3, result, pendingList);
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        // One clock reading feeds both the zone offset and the seconds, so both
                        // fields describe the same instant even across a daylight-saving change.
                        long currentTimeMillis = System.currentTimeMillis();
                        SimpleDateFormat dateFormat = DateUtils.dateFormat;
                        int offset = TimeZone.getDefault().getOffset(currentTimeMillis);
                        // Integer division truncates toward zero, so the whole hours keep the
                        // offset's sign. For example, +5:30 gives 5 and -3:30 gives -3. The
                        // leftover minutes are added to the seconds below.
                        int hours = offset / 3600000;
                        // 时区字节：最高位为符号位
                        String zoneHex = Long.toHexString(Long.parseLong((hours >= 0 ? "0" : "1")
                                .concat(DateUtils.hexToBinary(Long.toHexString(Math.abs(hours))).substring(1)), 2));
                        // The sign digit replaces the first character of DateUtils.hexToBinary's
                        // text for |hours|, and the result is parsed in base 2. If that text has
                        // eight digits, +8 gives 0x08 and -5 gives 10000101 = 0x85. A single hex
                        // digit is then padded so the zone always takes two digits.
                        if (zoneHex.length() < 2) {
                            zoneHex = "0".concat(zoneHex);
                        }
                        // The seconds are UTC epoch seconds plus only the sub-hour remainder of
                        // the offset. For +5:30, offset minus 5 × 3600000 is 1800000 ms, so 1800 s
                        // are added here and the 5 hours travel in the zone byte.
                        String secondsHex = Long.toHexString(currentTimeMillis / 1000L + (offset - hours * 3600000) / 1000);
                        // 按字节倒序（小端）
                        StringBuilder sb = new StringBuilder();
                        int next;
                        // Each pass moves the next two hex digits to the front, so "5F3A1B2C"
                        // becomes "2C1B3A5F". The loop needs an even digit count, because with an
                        // odd count the last substring would run past the end of secondsHex.
                        for (int start = 0; start < secondsHex.length(); start = next) {
                            next = start + 2;
                            sb.insert(0, secondsHex.substring(start, next));
                        }
                        // The final packet text is "0406", the reordered seconds, the zone byte
                        // and "01". No checksum is appended on this path.
                        String command = ("0406" + sb.toString() + zoneHex).concat("01");
                        UUID writeUuid = bleDevice.writeUuid;
                        bleDevice.write(ByteUtils.hexToBytes(command), writeUuid, callback);
                    }
                }
                return;
            }
            case PeripheralTorre: {
                // The mapping is inverted: z10 true sends 0 and false sends 1. The same mapping is
                // repeated for Borre, Dorre and Forre.
                int mode = !z10 ? 1 : 0;
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().syncTime(mode,
                            new FuncCallback2(4, result, pendingList));
                }
                return;
            }
            case PeripheralBorre: {
                int mode = !z10 ? 1 : 0;
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.syncTime(mode, new SendResultHandler(4, result, pendingList));
                    }
                }
                return;
            }
            case PeripheralDorre: {
                int mode = !z10 ? 1 : 0;
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.syncTime(mode, new FuncCallback2(5, result, pendingList));
                    }
                }
                return;
            }
            case PeripheralForre: {
                int mode = !z10 ? 1 : 0;
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.syncTime(mode, new SendResultHandler(5, result, pendingList));
                    }
                }
                return;
            }
            case PeripheralFish: {
                BleDeviceConnection fish = pendingList.fish;
                if (fish != null) {
                    FuncCallback2 callback = new FuncCallback2(6, result, pendingList);
                    fish.prepareRequest(fish.serviceUuid, fish.characteristicUuid).sendSystemTime(callback);
                }
                return;
            }
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * Sends user data or a unit setting, depending on the device type. i10 is first resolved
     * against the device's unit string into a ParsedValue. Apple and Coconut then get a full user
     * packet; Ice, Fish and Egg get a unit-only packet; Durian gets a short user packet with its
     * own XOR check; the bridge types receive the ParsedValue through setUnit. Failures answer
     * false.
     */
    public static final void sendUserData(PendingList pendingList, int i10,
                                          UserModel params, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        // unitIndex starts at 0 and is shared by the Ice, Fish and Egg cases. Cases that break
        // without assigning it, such as KG, rely on this 0.
        int unitIndex = 0;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        String deviceUnit = deviceInfo.unitType;
        // The code is converted using deviceInfo.unit from the current connection. The Apple and
        // Coconut cases convert back with their own device object's unit, which may differ.
        ParsedValue parsed = UnitConverter.fromCode(i10, deviceUnit);
        PeripheralType type = deviceInfo.getPeripheralType();
        // Two-digit flag texts for the Apple and Coconut packets: "01" is appended for any sex
        // other than PPUserGenderFemale, and "02" in athlete mode. The opposite cases append "00".
        String maleFlag = "01";
        String athleteFlag = "02";
        switch (type) {
            case PeripheralApple: {
                OtaManager apple = pendingList.apple;
                if (apple != null) {
                    FuncCallback2 callback = new FuncCallback2(7, result, pendingList);
                    // The channel is taken before the packet is built. Only its writer, cast to
                    // PacketWriter, is used to send.
                    ConnectionHolder channel = apple.channel(apple.serviceUuid, apple.writeUuid);
                    DeviceInfo appleDevice = apple.device;
                    int code;
                    // With no device object, the code is computed against an empty unit string
                    // instead of skipping the conversion.
                    if (appleDevice == null) {
                        code = UnitConverter.toCode(parsed, "");
                    } else {
                        code = UnitConverter.toCode(parsed, appleDevice.unitType);
                    }
                    // UrlUtils.encodeUser turns the user and device into the hex text that follows
                    // "FD" in both Apple layouts.
                    String userHex = UrlUtils.encodeUser(params, appleDevice);
                    // Weight is sent in hundredths, rounded by adding 0.005 before truncation. For
                    // example, 65.437 kg gives (int)(65.442 × 100) = 6544, which is hex 1990; it
                    // is left-padded to four digits and then passed through ByteUtils.reverseHex.
                    String weightHex = ByteUtils.reverseHex(ByteUtils.padStart(4,
                            ByteUtils.toHex((int) ((params.weightKg + 0.005) * 100.0))));
                    String timeZoneName = appleDevice != null ? appleDevice.timeZoneName : null;
                    String command;
                    // The labelled block picks one of two layouts. The short one, unit code
                    // followed by fourteen zero digits, is used when the zone name is not exactly
                    // "UTC-0" and funcTypes lacks any bit of PPDeviceFuncTypeUserInfo's value.
                    // Otherwise the long one is built, with athlete flag, sex, age, height and
                    // weight.
                    userInfo: {
                        if (timeZoneName == null || !timeZoneName.equals("UTC-0")) {
                            int funcTypes = appleDevice != null ? appleDevice.funcType : 0;
                            FuncType userInfoFunc = FuncType.PPDeviceFuncTypeUserInfo;
                            // The mask test requires every bit of the function value to be set. A
                            // partial match counts the same as absent and leads to the short
                            // layout.
                            if ((funcTypes & userInfoFunc.getValue()) != userInfoFunc.getValue()) {
                                command = "FD" + userHex + ByteUtils.toHex(code) + "00000000000000";
                                break userInfo;
                            }
                        }
                        command = "FD".concat(userHex).concat(ByteUtils.toHex(code)).concat(ByteUtils.toHex(0))
                                .concat(!params.isAthleteMode ? "00" : athleteFlag)
                                .concat(params.sex == UserGender.PPUserGenderFemale ? "00" : maleFlag)
                                .concat(ByteUtils.toHex(params.age))
                                .concat(ByteUtils.toHex(params.userHeight)) + weightHex;
                    }
                    // The checksum is appended after the hex is converted, so it covers every byte
                    // of whichever layout was chosen.
                    byte[] bytes = ByteUtils.appendChecksum(ByteUtils.hexToBytes(command));
                    ((PluginController) channel.value).sendBleMessage(bytes, callback);
                }
                return;
            }
            case PeripheralCoconut: {
                BleDeviceConnection coconut = pendingList.coconut;
                if (coconut != null) {
                    SendResultHandler callback = new SendResultHandler(7, result, pendingList);
                    ConnectionHolder channel = coconut.prepareRequest(coconut.serviceUuid, coconut.characteristicUuid);
                    DeviceInfo coconutDevice = coconut.device;
                    int code = coconutDevice == null ? UnitConverter.toCode(parsed, "")
                            : UnitConverter.toCode(parsed, coconutDevice.unitType);
                    String userHex = UrlUtils.encodeUser(params, coconutDevice);
                    // Coconut always uses the long layout, with no zone or function check, but
                    // sends "0000" where Apple puts the weight.
                    StringBuffer sb = new StringBuffer("FD").append(userHex)
                            .append(ByteUtils.toHex(code))
                            .append("00")
                            .append(!params.isAthleteMode ? "00" : athleteFlag)
                            .append(params.sex == UserGender.PPUserGenderFemale ? "00" : maleFlag)
                            .append(ByteUtils.toHex(params.age))
                            .append(ByteUtils.toHex(params.userHeight))
                            .append("0000");
                    byte[] bytes = ByteUtils.appendChecksum(ByteUtils.hexToBytes(sb.toString()));
                    ((PluginController) channel.value).sendBleMessage(bytes, callback);
                }
                return;
            }
            case PeripheralIce: {
                if (pendingList.ice != null) {
                    FuncCallback2 callback = new FuncCallback2(8, result, pendingList);
                    // A code that did not resolve to a ParsedValue sends nothing for Ice.
                    if (parsed != null) {
                        BleDevice bleDevice = DeviceLocator.getInstance();
                        if (bleDevice != null) {
                            // Ice unit numbers are LB 1, Jin 2, ST 3 and ST_LB 4. KG and any other
                            // unit keep the initial 0.
                            switch (parsed) {
                                case Unit_LB:
                                    unitIndex = 1;
                                    break;
                                case PPUnitST_LB:
                                    unitIndex = 4;
                                    break;
                                case PPUnitST:
                                    unitIndex = 3;
                                    break;
                                case PPUnitJin:
                                    unitIndex = 2;
                                    break;
                                default:
                                    break;
                            }
                            // Packet text is "FD00", the unit number, fourteen zero digits, then a
                            // checksum byte. Jin, for example, gives "FD00" + toHex(2) + zeros.
                            bleDevice.write(ByteUtils.appendChecksum(ByteUtils.hexToBytes(
                                    "FD00" + ByteUtils.toHex(unitIndex) + "00000000000000")),
                                    bleDevice.writeUuid, callback);
                        }
                    }
                }
                return;
            }
            // The bridge types take the ParsedValue itself, so any unit numbering happens inside
            // the transport.
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().setUnit(parsed,
                            new SendResultHandler(8, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.setUnit(parsed, new FuncCallback2(9, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.setUnit(parsed, new SendResultHandler(9, result, pendingList));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.setUnit(parsed, new FuncCallback2(10, result, pendingList));
                    }
                }
                return;
            case PeripheralFish: {
                // Fish and Egg read the device's comma-separated features list of unit codes.
                // Empty pieces are dropped, so "0,,1," yields ["0","1"]. The unit sent is the one
                // after the requested code in that list, chosen by nextUnitCode.
                Iterable parts = StringUtils.split(deviceInfo.unitType, new String[]{","});
                ArrayList codes = new ArrayList<>();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        codes.add(part);
                    }
                }
                // For example, with features "0,1,3" and requested code 1, nextUnitCode returns 3.
                // fromCode then turns 3 back into a ParsedValue using the device unit, and the
                // table below numbers it.
                if (parsed == null) {
                    ListUtils.sendResult(pendingList, false, result);
                    return;
                }
                ParsedValue fishUnit = UnitConverter.fromCode(nextUnitCode(parsed.getCode(), codes), deviceUnit);
                BleDeviceConnection fish = pendingList.fish;
                if (fish != null) {
                    SendResultHandler callback = new SendResultHandler(10, result, pendingList);
                    ConnectionHolder channel = fish.prepareRequest(fish.serviceUuid, fish.characteristicUuid);
                    // Fish and Egg number units differently from Ice: KG 0, LB 1, ST 2, Jin 3,
                    // LBOZ 5, OZ 6, ML water 7, ML milk 8, fluid-ounce water 9, fluid-ounce milk
                    // 10, and 4 for every other unit. The Fish and Egg tables are identical, so
                    // change both together.
                    switch (fishUnit) {
                        case Unit_KG:
                            break;
                        case Unit_LB:
                            unitIndex = 1;
                            break;
                        case PPUnitST:
                            unitIndex = 2;
                            break;
                        case PPUnitJin:
                            unitIndex = 3;
                            break;
                        case PPUnitLBOZ:
                            unitIndex = 5;
                            break;
                        case PPUnitOZ:
                            unitIndex = 6;
                            break;
                        case PPUnitMLWater:
                            unitIndex = 7;
                            break;
                        case PPUnitMLMilk:
                            unitIndex = 8;
                            break;
                        case PPUnitFL_OZ_WATER:
                            unitIndex = 9;
                            break;
                        case PPUnitFL_OZ_MILK:
                            unitIndex = 10;
                            break;
                        default:
                            unitIndex = 4;
                            break;
                    }
                    byte[] bytes = ByteUtils.appendChecksum(ByteUtils.hexToBytes(
                            "FD00" + ByteUtils.toHex(unitIndex) + "00000000000000"));
                    ((PluginController) channel.value).sendBleMessage(bytes, callback);
                }
                return;
            }
            case PeripheralEgg: {
                Iterable parts = StringUtils.split(deviceInfo.unitType, new String[]{","});
                ArrayList codes = new ArrayList<>();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        codes.add(part);
                    }
                }
                if (parsed == null) {
                    ListUtils.sendResult(pendingList, false, result);
                    return;
                }
                ParsedValue eggUnit = UnitConverter.fromCode(nextUnitCode(parsed.getCode(), codes), deviceUnit);
                BleDeviceConnection egg = pendingList.egg;
                if (egg != null) {
                    FuncCallback2 callback = new FuncCallback2(11, result, pendingList);
                    ConnectionHolder channel = egg.prepareRequest(egg.serviceUuid, egg.characteristicUuid);
                    // Uses the same table and packet as the Fish case; only the connection and the
                    // handler class differ.
                    switch (eggUnit) {
                        case Unit_KG:
                            break;
                        case Unit_LB:
                            unitIndex = 1;
                            break;
                        case PPUnitST:
                            unitIndex = 2;
                            break;
                        case PPUnitJin:
                            unitIndex = 3;
                            break;
                        case PPUnitLBOZ:
                            unitIndex = 5;
                            break;
                        case PPUnitOZ:
                            unitIndex = 6;
                            break;
                        case PPUnitMLWater:
                            unitIndex = 7;
                            break;
                        case PPUnitMLMilk:
                            unitIndex = 8;
                            break;
                        case PPUnitFL_OZ_WATER:
                            unitIndex = 9;
                            break;
                        case PPUnitFL_OZ_MILK:
                            unitIndex = 10;
                            break;
                        default:
                            unitIndex = 4;
                            break;
                    }
                    byte[] bytes = ByteUtils.appendChecksum(ByteUtils.hexToBytes(
                            "FD00" + ByteUtils.toHex(unitIndex) + "00000000000000"));
                    ((PluginController) channel.value).sendBleMessage(bytes, callback);
                }
                return;
            }
            case PeripheralDurian: {
                if (parsed == null) {
                    ListUtils.sendResult(pendingList, false, result);
                    return;
                }
                BleDeviceConnection durian = pendingList.durian;
                if (durian != null) {
                    SendResultHandler callback = new SendResultHandler(6, result, pendingList);
                    ConnectionHolder channel = durian.prepareRequest(durian.serviceUuid, durian.characteristicUuid);
                    // Durian has its own gender code from GenderMapper and its own unit numbering:
                    // KG and Jin 1, LB 2, LBOZ 4, and 0 for others. The requested unit is sent
                    // directly, not the next one in a list.
                    int genderCode = GenderMapper.toCode(params.sex);
                    int durianUnit;
                    switch (parsed) {
                        case Unit_KG:
                        case PPUnitJin:
                            durianUnit = 1;
                            break;
                        case Unit_LB:
                            durianUnit = 2;
                            break;
                        case PPUnitLBOZ:
                            durianUnit = 4;
                            break;
                        default:
                            durianUnit = 0;
                            break;
                    }
                    // Packet text is "FE", zero, gender code, zero, height, age and unit, each
                    // through ByteUtils.toHex. appendChecksum is not used here; the XOR below
                    // supplies the last byte.
                    byte[] bytes = ByteUtils.hexToBytes(
                            "FE" +
                                    ByteUtils.toHex(0) +
                                    ByteUtils.toHex(genderCode) +
                                    ByteUtils.toHex(0) +
                                    ByteUtils.toHex(params.userHeight) +
                                    ByteUtils.toHex(params.age) +
                                    ByteUtils.toHex(durianUnit));
                    // 末尾追加从第二字节起的异或校验
                    byte[] packet = new byte[bytes.length + 1];
                    // The last byte is the XOR of every byte from index 1 onward, leaving the
                    // leading byte out. For bytes FE 00 01 00 AA 1E 01 it is 00^01^00^AA^1E^01 =
                    // B4, so the packet ends in B4. The array needs at least two bytes for
                    // bytes[1] to exist.
                    byte checksum = bytes[1];
                    packet[0] = bytes[0];
                    packet[1] = checksum;
                    for (int index = 2; index < bytes.length; index++) {
                        packet[index] = bytes[index];
                        checksum ^= bytes[index];
                    }
                    packet[bytes.length] = checksum;
                    ((PluginController) channel.value).sendBleMessage(packet, callback);
                }
                return;
            }
            // Types with no case here, such as Apple for setUnit, are logged and answered false.
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * Updates the stored user on Torre, Borre or Dorre through updateUser. Early exits answer with
     * an empty map, unlike setUserInfo, which answers false.
     */
    public static final void setUserInfoData(PendingList pendingList, UserModel params, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().updateUser(params,
                            new SendResultHandler(11, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.updateUser(params, new FuncCallback2(12, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.updateUser(params, new SendResultHandler(12, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Takes a list of users but passes only list.get(0), cast to UserModel, to updateUser. An
     * empty list throws IndexOutOfBoundsException, and a first element of another class throws
     * ClassCastException.
     */
    public static final void setUserInfos(PendingList pendingList, ArrayList list, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getSharedInstance();
                    if (bridge != null) {
                        bridge.updateUser((UserModel) list.get(0), new FuncCallback2(13, result, pendingList));
                    }
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.updateUser((UserModel) list.get(0), new SendResultHandler(13, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.updateUser((UserModel) list.get(0), new FuncCallback2(14, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Unpacks the zip at zipPath into a fixed folder named "Torre" under the app cache and returns
     * that folder's absolute path. It returns null when the zip is missing or any step throws.
     * Because the folder is fixed and emptied first, each call replaces the previous extraction.
     */
    public static final String extractPackage(Context context, String zipPath) {
        File extractDir;
        ZipInputStream zipStream;
        try {
            File cacheDir = context.getCacheDir();
            extractDir = new File(cacheDir, "Torre");

            // 清理已有目录
            if (extractDir.exists()) {
                // Bottom-up walking deletes files before the directories that hold them, so each
                // directory is already empty when its turn comes. mkdirs below recreates the
                // folder if it was removed.
                FileWalkIterator iterator = new FileWalkIterator(new FileWalk(extractDir, WalkDirection.BOTTOM_UP));
                boolean allDeleted = true;
                while (iterator.hasNext()) {
                    File file = (File) iterator.next();
                    allDeleted = (file.delete() || !file.exists()) && allDeleted;
                }
            }
            // mkdirs runs before the zip's existence is checked, so an empty folder remains even
            // when null is returned for a missing zip.
            extractDir.mkdirs();

            File zipFile = new File(zipPath);
            if (!zipFile.exists()) {
                return null;
            }
            // The stream is opened inside the first try, so a FileNotFoundException also ends in
            // null. It is then handed to the try-with-resources below, which closes it on every
            // path.
            zipStream = new ZipInputStream(new FileInputStream(zipFile));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        try (ZipInputStream zis = zipStream) {
            // The canonical root ends with a separator, so a sibling folder such as "Torre2"
            // cannot pass the prefix test.
            String rootPath = extractDir.getCanonicalPath() + File.separator;
            ZipEntry entry = zis.getNextEntry();
            while (entry != null) {
                // Entry names are resolved against extractDir and then canonicalised, which
                // removes ".." segments. An entry like "../x" resolves outside the root and is
                // skipped by the check below.
                File newFile = new File(extractDir, entry.getName());

                // 跳过解压目录之外的条目
                if (newFile.getCanonicalPath().startsWith(rootPath)) {
                    if (entry.isDirectory()) {
                        newFile.mkdirs();
                    } else {
                        // Parents are created for each file because an archive may list a file
                        // before its directory entry, or without one at all.
                        File parent = newFile.getParentFile();
                        if (parent != null) {
                            parent.mkdirs();
                        }

                        try (FileOutputStream fos = new FileOutputStream(newFile)) {
                            // StreamUtil.copy reads from the ZipInputStream, which stops at the
                            // end of the current entry, so only that entry's bytes are written.
                            // The inner try closes each output file.
                            StreamUtil.copy(zis, fos);
                        }
                    }
                }

                // closeEntry runs for skipped entries too, so the next getNextEntry starts cleanly
                // at the following entry.
                zis.closeEntry();
                entry = zis.getNextEntry();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Returns the root extraction folder, not the package folder; findPackageDir narrows it
        // down.
        return extractDir.getAbsolutePath();
    }

    // 查找 package.json 所在目录（递归遍历）
    public static final String findPackageDir(String extractDir) {
        // Walks the tree top-down and stops at the first regular file named exactly package.json,
        // returning its parent folder's absolute path. Returns null when extractDir is not an
        // existing directory, when no such file exists, or when the file has no parent. With
        // several package.json files, the one the walk meets first wins.
        File root = new File(extractDir);
        if (root.exists() && root.isDirectory()) {
            FileWalkIterator iterator = new FileWalkIterator(new FileWalk(root, WalkDirection.TOP_DOWN));
            File file;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                file = (File) iterator.next();
            } while (!file.isFile() || !ObjectsUtil.areEqual(file.getName(), "package.json"));
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                return parentFile.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * Requests stored measurement records. For Ice, the RecordResultHandler is both set as the
     * shared manager's historyHolder and, wrapped in a CallbackAdapter, given to the write of
     * "EF00". The other types pass a RecordResultHandler to their transport's readRecord. Early
     * exits answer with an empty map.
     */
    public static final void readDeviceRecord(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralIce:
                if (pendingList.ice != null) {
                    RecordResultHandler handler = new RecordResultHandler(1, result, pendingList);
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        ProtocolManager manager = ProtocolManager.instance;
                        if (manager == null) {
                            synchronized (ProtocolManager.class) {
                                manager = ProtocolManager.instance;
                                if (manager == null) {
                                    manager = new ProtocolManager();
                                    ProtocolManager.instance = manager;
                                }
                            }
                        }
                        // The handler is stored before the write, so records arriving right after
                        // it have a receiver. Another record request replaces this handler.
                        manager.historyHolder = handler;
                        CallbackAdapter adapter = new CallbackAdapter(9, handler);
                        UUID writeUuid = bleDevice.writeUuid;
                        bleDevice.write(ByteUtils.hexToBytes("EF00"), writeUuid, adapter);
                    }
                }
                return;
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().readRecord(new RecordResultHandler(0, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readRecord(new RecordResultHandler(2, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readRecord(new RecordResultHandler(3, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /** sendWifiList under the name WifiMacCallback calls it by. */
    public static final void reply(List list, MethodResult result) {
        sendWifiList(list, result);
    }

    /**
     * 发送 WiFi 列表
     */
    public static final void sendWifiList(List list, MethodResult result) {
        // Does not touch any device. It turns a list of DeviceEntry into a map with one key,
        // "wifiList", and answers at once. A null list maps to DefaultConfig.INSTANCE instead of a
        // list. Otherwise each entry becomes its ssid, with "" for a null entry or a null ssid, so
        // [A, null, B] gives ["A", "", "B"].
        if (list == null) {
            Map map = Collections.singletonMap("wifiList", DefaultConfig.INSTANCE);
            result.success(map);
            return;
        }

        // The constructor argument only sets the starting capacity; the list grows as entries are
        // added.
        ArrayList wifiNames = new ArrayList<>(CollectionsUtil.sizeOrDefault(list));
        // The cast is unchecked, so an element of another class throws ClassCastException during
        // iteration.
        for (DeviceEntry wifi : (List<DeviceEntry>) list) {
            String ssid;
            if (wifi == null || (ssid = wifi.name) == null) {
                ssid = "";
            }
            wifiNames.add(ssid);
        }

        Map map = Collections.singletonMap("wifiList", wifiNames);
        result.success(map);
    }

    /**
     * Starts a WiFi scan on Torre, Borre, Dorre or Forre. The networks come back through the
     * handler, and failures answer false. scanWifiList below is a separate command that also
     * covers Ice.
     */
    public static final void scanWifi(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().scanWifi(
                            new MetricsEventListener(3, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.scanWifi(new SessionEventHandler(4, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.scanWifi(new MetricsEventListener(4, result, pendingList));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.scanWifi(new SessionEventHandler(5, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * Sends WiFi settings, with str as an address. The bridge types get str, str2 and str3
     * unchanged. For Apple and Ice, only the address is encoded and sent from here, and str2 and
     * str3 go to the ConnectResultHandler. Both failure paths answer a map with "success" false
     * and "errorCode" -1.
     */
    public static final void connectWifi(PendingList pendingList, String str, String str2, String str3, MethodResult result) {
        Integer errorCode = -1;

        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            // The failure map is built from two KeyValue pairs; the unsupported-type path at the
            // end builds the same map.
            KeyValue[] pairs = new KeyValue[2];
            Boolean failed = Boolean.FALSE;
            pairs[0] = new KeyValue("success", failed);
            pairs[1] = new KeyValue("errorCode", errorCode);
            result.success(MapUtils.mapOf(pairs));
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            // The Apple handler is registered before any packet is sent, so the device's answer
            // finds it in place.
            case PeripheralApple: {
                OtaManager apple = pendingList.apple;
                if (apple != null) {
                    ConnectResultHandler handler = new ConnectResultHandler(pendingList, str2, str3, result, 0);
                    // CallbackHolder is another lazily created singleton with a single callback
                    // slot. Storing the handler replaces any handler still waiting from an earlier
                    // command, such as readWifiState for Apple.
                    CallbackHolder holder = CallbackHolder.instance;
                    if (holder == null) {
                        synchronized (CallbackHolder.class) {
                            holder = CallbackHolder.instance;
                            if (holder == null) {
                                holder = new CallbackHolder();
                                CallbackHolder.instance = holder;
                            }
                        }
                    }
                    if (holder != null) {
                        holder.callback = handler;
                    }

                    ArrayList packets = UrlUtils.toPackets(UrlUtils.encodeText(
                            str.contains("http://") ? str.replace("http://", "") : str));
                    apple.channel(apple.serviceUuid, apple.writeUuid).sendPackets(packets, null);
                }
                return;
            }
            case PeripheralIce: {
                if (pendingList.ice != null) {
                    ConnectResultHandler handler = new ConnectResultHandler(pendingList, str2, str3, result, 1);
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        // A new BleClientHolder pointing at this BleDevice is attached to the
                        // device DeviceLocator currently returns, before anything is sent.
                        BleDevice current = DeviceLocator.getInstance();
                        BleClientHolder clientHolder = new BleClientHolder();
                        clientHolder.device = bleDevice;
                        current.clientHolder = clientHolder;

                        String address = str;
                        if (StringUtils.contains(address, "http://")) {
                            address = StringEdits.replace(address, "http://", "");
                        } else if (StringUtils.contains(address, "https://")) {
                            address = StringEdits.replace(address, "https://", "");
                        }

                        ProtocolManager manager = ProtocolManager.instance;
                        if (manager == null) {
                            synchronized (ProtocolManager.class) {
                                manager = ProtocolManager.instance;
                                if (manager == null) {
                                    manager = new ProtocolManager();
                                    ProtocolManager.instance = manager;
                                }
                            }
                        }
                        // protocolCallback is the same slot that readWifiState and scanWifiList
                        // use for Ice. Only one of these commands can hold a waiting handler at a
                        // time.
                        manager.protocolCallback = handler;

                        ArrayList packets = UrlUtils.toPackets(UrlUtils.encodeText(address));
                        ReminderScheduler scheduler = new ReminderScheduler(27, bleDevice);
                        // writeAll sends every packet on writeUuid, with a ReminderScheduler built
                        // around the same BleDevice as its callback.
                        bleDevice.writeAll(packets, bleDevice.writeUuid, scheduler);
                    }
                }
                return;
            }
            // The bridge types receive the address exactly as given, with no prefix stripping,
            // plus str2 and str3.
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().connectWifi(str, str2, str3,
                            new ConfigCallback(0, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.connectWifi(str, str2, str3, new ConfigCallback(1, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.connectWifi(str, str2, str3, new ConfigCallback(2, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                KeyValue[] pairs = new KeyValue[2];
                Boolean failed = Boolean.FALSE;
                pairs[0] = new KeyValue("success", failed);
                pairs[1] = new KeyValue("errorCode", errorCode);
                result.success(MapUtils.mapOf(pairs));
        }
    }

    /**
     * Handles Torre only. The user is stored on the delegate and the ResultCallback in
     * SettingsStore.reminderCallback before the command is sent. setGoal follows the same steps
     * with "120303" and goalCallback instead of "120301" and reminderCallback.
     */
    public static final void sendReminder(PendingList pendingList, UserModel params, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        if (type == PeripheralType.PeripheralTorre) {
            if (pendingList.torre != null) {
                PluginBridge bridge = ConnectDeviceTask.getSharedInstance();
                ResultCallback callback = new ResultCallback(result, 2);
                ScaleSyncDelegate delegate = (ScaleSyncDelegate) bridge.delegate;
                if (delegate != null) {
                    delegate.userInfo = params;
                    SettingsStore settings = delegate.scaleHelper;
                    if (settings != null) {
                        settings.reminderCallback = callback;
                    }
                    // 128 is turned to hex, left-padded to four digits and passed through
                    // ByteUtils.reverseHex before being appended. If toHex gives "80", the padded
                    // text is "0080".
                    String command = "120301" + ByteUtils.reverseHex(ByteUtils.padStart(4, ByteUtils.toHex(128)));
                    delegate.send(command);
                }
            }
        } else {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
            }
            result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Sends the body data in the UserModel to Torre, Borre or Dorre via setBodyInfo. Early exits
     * answer false.
     */
    public static final void setBodyInfo(PendingList pendingList, UserModel params, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().setBodyInfo(params,
                            new MetricsEventListener(5, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.setBodyInfo(params, new SessionEventHandler(6, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.setBodyInfo(params, new MetricsEventListener(6, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * Counterpart to setCalibration: sendMeasureCommand gets first argument 1, then 0 and 0.0. For
     * Ice, setMeasureMode(1) runs and true is answered at once.
     */
    public static final void startWeighing(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().sendMeasureCommand(1, 0, 0.0,
                            new SessionEventHandler(7, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.sendMeasureCommand(1, 0, 0.0, new MetricsEventListener(7, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.sendMeasureCommand(1, 0, 0.0, new SessionEventHandler(8, result, pendingList));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.sendMeasureCommand(1, 0, 0.0, new MetricsEventListener(8, result, pendingList));
                    }
                }
                return;
            case PeripheralIce:
                if (pendingList.ice != null) {
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        bleDevice.setMeasureMode(1);
                    }
                }
                // True is answered outside the gate, as in setCalibration, so it is sent even when
                // no mode change took place.
                ListUtils.sendResult(pendingList, true, result);
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * 退出网络配置
     */
    public static final void exitNetConfig(PendingList pendingList, MethodResult result) {
        // Leaves network configuration. Torre, Borre and Dorre each send "030105" through their
        // ScaleSyncDelegate, and Ice sends "0D00". Every supported branch answers true straight
        // away, without waiting for the device, even when a gate or delegate was null and nothing
        // was sent.
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    // The shared ConnectDeviceTask's delegate is cast directly. Unlike Borre and
                    // Dorre, there is no separate bridge variable to null-check.
                    ScaleSyncDelegate delegate = (ScaleSyncDelegate) ConnectDeviceTask.getSharedInstance().delegate;
                    if (delegate != null) {
                        DebugLog.log("targetF2 退出配网");
                        delegate.send("030105");
                    }
                }
                ListUtils.sendResult(pendingList, true, result);
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        ScaleSyncDelegate delegate = (ScaleSyncDelegate) bridge.delegate;
                        if (delegate != null) {
                            DebugLog.log("targetF2 退出配网");
                            delegate.send("030105");
                        }
                    }
                }
                ListUtils.sendResult(pendingList, true, result);
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        ScaleSyncDelegate delegate = (ScaleSyncDelegate) bridge.delegate;
                        if (delegate != null) {
                            DebugLog.log("targetF2 退出配网");
                            delegate.send("030105");
                        }
                    }
                }
                ListUtils.sendResult(pendingList, true, result);
                return;
            case PeripheralIce:
                if (pendingList.ice != null) {
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        // Ice sends the fixed "0D00" through sendHex, with no handler.
                        bleDevice.sendHex("0D00");
                    }
                }
                ListUtils.sendResult(pendingList, true, result);
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * Handles Ice only. It sends "FB01" and answers true at once, without waiting; the version
     * itself is not carried in result.
     */
    public static final void queryDeviceVersion(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            ListUtils.sendResult(pendingList, false, result);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        if (type == PeripheralType.PeripheralIce) {
            if (pendingList.ice != null) {
                BleDevice bleDevice = DeviceLocator.getInstance();
                if (bleDevice != null) {
                    bleDevice.sendHex("FB01");
                }
            }
            ListUtils.sendResult(pendingList, true, result);
        } else {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
            }
            ListUtils.sendResult(pendingList, false, result);
        }
    }

    /**
     * Reads the switch state by calling sendSwitchCommand with first argument 2 and value 0,
     * whereas setSwitch uses 1. The handlers here take only result and an integer, not
     * pendingList. Early exits answer with an empty map.
     */
    public static final void readSwitchState(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().sendSwitchCommand(2, 0, new ResultHandlerC(result, 0));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.sendSwitchCommand(2, 0, new ResultHandlerD(result, 0));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.sendSwitchCommand(2, 0, new ResultHandlerE(result, 0));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.sendSwitchCommand(2, 0, new ResultHandlerF(result, 1));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Reads device information. Apple and Ice read each characteristic in their
     * infoCharacteristics list straight from the BLE client, with all requests issued back to
     * back. Every read receives the list's final item and the one shared DeviceInfoCallback. Other
     * types delegate to their transport's readDeviceInfo.
     */
    public static final void readDeviceInfo(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralApple: {
                OtaManager apple = pendingList.apple;
                if (apple != null) {
                    DeviceInfoCallback callback = new DeviceInfoCallback(0, result, pendingList);
                    // The callback is stored on the OtaManager before any read is issued.
                    apple.infoCallback = callback;
                    List characteristics = apple.infoCharacteristics;
                    if (characteristics != null) {
                        // The list must be non-empty here, since get(size - 1) on an empty list
                        // throws. The Ice case checks isEmpty first.
                        BleCharacteristic last = (BleCharacteristic) characteristics.get(characteristics.size() - 1);
                        for (BleCharacteristic item : (List<BleCharacteristic>) characteristics) {
                            UUID uuid = item.characteristic.getUuid();
                            String uuidText = uuid.toString();
                            // BleClientProvider.client is read for each item. A null client skips
                            // that item's read without a log.
                            BluetoothGatt2 client = ConnectionManager.client;
                            if (client != null) {
                                DeviceInfo appleDevice = apple.device;
                                // When the OtaManager has no device object, null is passed as the
                                // address.
                                client.read(appleDevice != null ? appleDevice.address : null, apple.infoServiceUuid, uuid,
                                        new DeviceInfoResponse(uuidText, apple, last, callback));
                            }
                        }
                    }
                }
                return;
            }
            case PeripheralIce: {
                if (pendingList.ice != null) {
                    DeviceInfoCallback callback = new DeviceInfoCallback(1, result, pendingList);
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        String tag = bleDevice.tag;
                        List characteristics = bleDevice.infoCharacteristics;
                        if (characteristics != null && !characteristics.isEmpty()) {
                            BleCharacteristic last = (BleCharacteristic) characteristics.get(characteristics.size() - 1);
                            for (BleCharacteristic item : (List<BleCharacteristic>) characteristics) {
                                // Null items, null UUIDs or a null last item are skipped without a
                                // log. A null device object is logged and that item's read is
                                // skipped, while continue after a dispatched read avoids the log.
                                if (item != null) {
                                    UUID uuid = item.characteristic.getUuid();
                                    if (uuid != null && last != null) {
                                        if (bleDevice.currentDevice != null) {
                                            String uuidText = uuid.toString();
                                            BluetoothGatt2 client = bleDevice.client;
                                            DeviceInfo iceDevice = bleDevice.currentDevice;
                                            client.read(iceDevice.address, bleDevice.infoServiceUuid, uuid,
                                                    new CharacteristicReadResponse(bleDevice, uuidText, last, callback, 0));
                                            continue;
                                        }
                                        DebugLog.log(tag + "readDeviceInfoFromCharcter but device is null");
                                    }
                                }
                            }
                            return;
                        }
                        // A null or empty list is only logged, and result is not answered on this
                        // path.
                        DebugLog.log(tag + "characterDeviceInfoCharacters is null");
                        return;
                    }
                }
                return;
            }
            // Torre, Borre, Dorre and Forre read device info inside their transports and answer
            // through the handler passed in.
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().readDeviceInfo(new SessionEventHandler(9, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readDeviceInfo(new MetricsEventListener(9, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readDeviceInfo(new SessionEventHandler(10, result, pendingList));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.readDeviceInfo(new MetricsEventListener(10, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Reads user settings from Torre, Borre, Dorre or Forre. Each handler takes only result and an
     * integer. Early exits answer with an empty map.
     */
    public static final void readUserSettings(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().readUserSettings(new CaptureCallback(result, 0));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readUserSettings(new ResultHandlerC(result, 1));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readUserSettings(new ResultHandlerD(result, 1));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.readUserSettings(new ResultHandlerE(result, 1));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Handles Torre only. The delegate's mode is set to 16 and its SettingsStore reset before the
     * ResultCallback is stored as modeCallback. Whatever the reset clears, the new callback is
     * placed after it. "12020500" is sent last.
     */
    public static final void setDeviceMode(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        if (type == PeripheralType.PeripheralTorre) {
            if (pendingList.torre != null) {
                PluginBridge bridge = ConnectDeviceTask.getSharedInstance();
                ResultCallback callback = new ResultCallback(result, 4);
                ScaleSyncDelegate delegate = (ScaleSyncDelegate) bridge.delegate;
                if (delegate != null) {
                    delegate.lastCommand = 16;
                    SettingsStore settings = delegate.scaleHelper;
                    if (settings != null) {
                        settings.reset();
                    }
                    SettingsStore store = delegate.scaleHelper;
                    if (store != null) {
                        store.modeCallback = callback;
                    }
                    delegate.send("12020500");
                }
            }
        } else {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
            }
            result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * For Ice, a fixed packet is sent with a ResultHandlerC in the manager's userCallback
     * slot. readDisplayMode sends the same packet into the same slot, differing only in the
     * CaptureCallback's integer. The handler stored last is the one that receives the reply.
     */
    public static final void readLockState(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralIce:
                if (pendingList.ice != null) {
                    CaptureCallback callback = new CaptureCallback(result, 1);
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        ProtocolManager manager = ProtocolManager.instance;
                        if (manager == null) {
                            synchronized (ProtocolManager.class) {
                                manager = ProtocolManager.instance;
                                if (manager == null) {
                                    manager = new ProtocolManager();
                                    ProtocolManager.instance = manager;
                                }
                            }
                        }
                        manager.userCallback = callback;
                        // readDisplayMode sends this same literal packet.
                        bleDevice.sendHex("FDA000000000000000005D");
                    }
                }
                return;
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().readLock(new ResultHandlerF(result, 2));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readLock(new ResultHandlerC(result, 2));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readLock(new ResultHandlerD(result, 2));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.readLock(new ResultHandlerE(result, 2));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Mirrors readLockState, with readDisplay on the transports. See readLockState for the shared
     * Ice packet and slot.
     */
    public static final void readDisplayMode(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralIce:
                if (pendingList.ice != null) {
                    CaptureCallback callback = new CaptureCallback(result, 2);
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        ProtocolManager manager = ProtocolManager.instance;
                        if (manager == null) {
                            synchronized (ProtocolManager.class) {
                                manager = ProtocolManager.instance;
                                if (manager == null) {
                                    manager = new ProtocolManager();
                                    ProtocolManager.instance = manager;
                                }
                            }
                        }
                        manager.userCallback = callback;
                        bleDevice.sendHex("FDA000000000000000005D");
                    }
                }
                return;
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().readDisplay(new ResultHandlerF(result, 3));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readDisplay(new ResultHandlerC(result, 3));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readDisplay(new ResultHandlerD(result, 3));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.readDisplay(new ResultHandlerE(result, 3));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Reads device options from Torre, Borre or Dorre. Other types, including Forre and Ice, get
     * an empty map.
     */
    public static final void readDeviceOptions(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().readOptions(new ResultHandlerF(result, 4));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readOptions(new CaptureCallback(result, 3));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readOptions(new ResultHandlerC(result, 4));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Asks for the WiFi connection state. Apple and Ice both send "F500", but the handler lands in
     * different shared slots: CallbackHolder.callback for Apple and ProtocolManager's
     * protocolCallback for Ice. These are the slots connectWifi uses for those types. The bridge
     * types get a ConfigCallback.
     */
    public static final void readWifiState(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralApple: {
                OtaManager apple = pendingList.apple;
                if (apple != null) {
                    SessionEventHandler handler = new SessionEventHandler(11, result, pendingList);
                    CallbackHolder holder = CallbackHolder.instance;
                    if (holder == null) {
                        synchronized (CallbackHolder.class) {
                            holder = CallbackHolder.instance;
                            if (holder == null) {
                                holder = new CallbackHolder();
                                CallbackHolder.instance = holder;
                            }
                        }
                    }
                    if (holder != null) {
                        holder.callback = handler;
                    }
                    // The Apple write has no callback, so result can be answered only through the
                    // handler stored in the holder.
                    ConnectionHolder channel = apple.channel(apple.serviceUuid, apple.writeUuid);
                    byte[] bytes = ByteUtils.hexToBytes("F500");
                    ((PluginController) channel.value).sendBleMessage(bytes, null);
                }
                return;
            }
            case PeripheralIce: {
                if (pendingList.ice != null) {
                    MetricsEventListener listener = new MetricsEventListener(11, result, pendingList);
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        ProtocolManager manager = ProtocolManager.instance;
                        if (manager == null) {
                            synchronized (ProtocolManager.class) {
                                manager = ProtocolManager.instance;
                                if (manager == null) {
                                    manager = new ProtocolManager();
                                    ProtocolManager.instance = manager;
                                }
                            }
                        }
                        // Storing the listener here replaces a pending connectWifi or scanWifiList
                        // handler on Ice.
                        manager.protocolCallback = listener;
                        bleDevice.sendHex("F500");
                    }
                }
                return;
            }
            // ConfigCallback is the handler class connectWifi also uses for these types, with
            // different integers.
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().readWifiState(new ConfigCallback(3, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readWifiState(new ConfigCallback(4, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readWifiState(new ConfigCallback(5, result, pendingList));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Requests configuration through queryConfig, with a ResultHandlerB given result and an
     * integer. Dorre uses the bridge from WifiBridgeLocator. Early exits answer with an empty map.
     */
    public static final void queryDeviceConfig(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().queryConfig(new ResultHandlerB(result, 0));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.queryConfig(new ResultHandlerB(result, 1));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.queryConfig(new ResultHandlerB(result, 2));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Handles Borre only. It stores the ResultCallback in the same SettingsStore ageCallback slot
     * that setUserAge uses, then sends the fixed "58020200" with no write callback.
     */
    public static final void readUserAge(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        if (type == PeripheralType.PeripheralBorre) {
            if (pendingList.borre != null) {
                PluginBridge bridge = BleBridgeLocator.getInstance();
                if (bridge != null) {
                    ResultCallback callback = new ResultCallback(result, 5);
                    ScaleSyncDelegate delegate = (ScaleSyncDelegate) bridge.delegate;
                    if (delegate != null) {
                        SettingsStore settings = delegate.scaleHelper;
                        if (settings != null) {
                            settings.ageCallback = callback;
                        }
                        delegate.writeHexCommand("58020200", delegate.commandUuid, null);
                    }
                }
            }
        } else {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
            }
            result.success(EmptyMap.INSTANCE);
        }
    }

    // 取列表中该单位之后的下一个单位，越界时回到第一个
    public static final int nextUnitCode(int target, ArrayList list) {
        // list holds unit codes as strings. For a found code, the one after it is returned,
        // wrapping to the first after the last. With ["0","1","6"], target 6 gives index 3, which
        // is out of range, so 0; target 1 gives 6. A target not in the list gives -1, treated as
        // 0, so the second element (here 1) is returned. A one-element list yields its only code,
        // an empty list throws on get(0), and a non-numeric element throws NumberFormatException.
        Integer idx = list.indexOf(String.valueOf(target));
        int val = (idx != -1) ? idx : 0;
        val += 1;
        int index = val <= list.size() - 1 ? val : 0;
        return Integer.parseInt((String) list.get(index));
    }

    /**
     * Reads the stored profile through a transport's readProfile. Each handler is given only
     * result and an integer, and early exits answer with an empty map.
     */
    public static final void readProfile(PendingList pendingList, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().readProfile(new ResultHandlerD(result, 4));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readProfile(new ResultHandlerE(result, 4));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.readProfile(new ResultHandlerF(result, 5));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.readProfile(new CaptureCallback(result, 4));
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Locks or unlocks the device. The bridge types receive an inverted flag. Ice instead sends
     * one of two fixed packets chosen by z10, with its MetricsEventListener in the shared
     * userCallback slot. readLockState, readDisplayMode and setDisplayMode use that slot too.
     */
    public static final void setLock(PendingList pendingList, boolean z10, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();

        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    // With the inversion, z10 true sends 0 and false sends 1; the same holds for
                    // Borre, Dorre and Forre.
                    ConnectDeviceTask.getSharedInstance().setLock(!z10 ? 1 : 0,
                            new SessionEventHandler(12, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.setLock(!z10 ? 1 : 0, new SessionEventHandler(13, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.setLock(!z10 ? 1 : 0, new MetricsEventListener(13, result, pendingList));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.setLock(!z10 ? 1 : 0, new SessionEventHandler(14, result, pendingList));
                    }
                }
                return;
            case PeripheralIce:
                if (pendingList.ice != null) {
                    MetricsEventListener listener = new MetricsEventListener(12, result, pendingList);
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        ProtocolManager manager = ProtocolManager.instance;
                        if (manager == null) {
                            synchronized (ProtocolManager.class) {
                                manager = ProtocolManager.instance;
                                if (manager == null) {
                                    manager = new ProtocolManager();
                                    ProtocolManager.instance = manager;
                                }
                            }
                        }
                        // The listener is stored before the packet is sent, so the reply finds it.
                        // Any other userCallback user started meanwhile replaces it.
                        manager.userCallback = listener;

                        // Each packet is a complete literal sent through sendHex; nothing is
                        // appended to it here.
                        String command = z10 ? "FD440000000000000000B9" : "FD430000000000000000BE";
                        bleDevice.sendHex(command);
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Follows the same structure as setLock: an inverted flag for the bridge types, a fixed packet
     * per z10 for Ice, and the handler in the shared userCallback slot.
     */
    public static final void setDisplayMode(PendingList pendingList, boolean z10, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();

        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    // z10 true sends 0 and false sends 1, as in setLock.
                    ConnectDeviceTask.getSharedInstance().setDisplayMode(!z10 ? 1 : 0,
                            new MetricsEventListener(14, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.setDisplayMode(!z10 ? 1 : 0, new MetricsEventListener(15, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.setDisplayMode(!z10 ? 1 : 0, new SessionEventHandler(16, result, pendingList));
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.setDisplayMode(!z10 ? 1 : 0, new MetricsEventListener(16, result, pendingList));
                    }
                }
                return;
            case PeripheralIce:
                if (pendingList.ice != null) {
                    SessionEventHandler handler = new SessionEventHandler(15, result, pendingList);
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        ProtocolManager manager = ProtocolManager.instance;
                        if (manager == null) {
                            synchronized (ProtocolManager.class) {
                                manager = ProtocolManager.instance;
                                if (manager == null) {
                                    manager = new ProtocolManager();
                                    ProtocolManager.instance = manager;
                                }
                            }
                        }
                        // This replaces whatever handler setLock, readLockState or readDisplayMode
                        // left in the slot.
                        manager.userCallback = handler;

                        String command = z10 ? "FD410000000000000000BC" : "FD380000000000000000C5";
                        bleDevice.sendHex(command);
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * Stops a running measurement. It takes no result, so no path answers a caller, and a missing
     * device or unsupported type is only logged.
     */
    public static final void stopMeasure(PendingList pendingList) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            // Only a log entry on this path, since there is no result to answer.
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().stopMeasure();
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.stopMeasure();
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.stopMeasure();
                    }
                }
                return;
            case PeripheralForre:
                if (pendingList.forre != null) {
                    PluginBridge bridge = ConnectDeviceTask.getForreBridge();
                    if (bridge != null) {
                        bridge.stopMeasure();
                    }
                }
                return;
            case PeripheralIce: {
                BleServiceCallback ice = pendingList.ice;
                if (ice != null) {
                    // Ice stops the MeasureRequest singleton first, and only then copies the
                    // connection's deviceKey into it.
                    MeasureRequest.getInstance().stop();
                    MeasureRequest.getInstance().deviceKey = ice.deviceKey;
                }
                return;
            }
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
        }
    }

    /**
     * Handles Torre only and mirrors sendReminder. The callback is stored as goalCallback, and
     * "120303" is sent followed by the same reversed, padded 128.
     */
    public static final void setGoal(PendingList pendingList, UserModel params, MethodResult result) {
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        if (type == PeripheralType.PeripheralTorre) {
            if (pendingList.torre != null) {
                PluginBridge bridge = ConnectDeviceTask.getSharedInstance();
                ResultCallback callback = new ResultCallback(result, 3);
                ScaleSyncDelegate delegate = (ScaleSyncDelegate) bridge.delegate;
                if (delegate != null) {
                    delegate.userInfo = params;
                    SettingsStore settings = delegate.scaleHelper;
                    if (settings != null) {
                        settings.goalCallback = callback;
                    }
                    String command = "120303" + ByteUtils.reverseHex(ByteUtils.padStart(4, ByteUtils.toHex(128)));
                    delegate.send(command);
                }
            }
        } else {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
            }
            result.success(EmptyMap.INSTANCE);
        }
    }

    /**
     * 扫描 WiFi 列表
     */
    public static final void scanWifiList(PendingList pendingList, MethodResult result) {
        // Fetches a list of WiFi networks. The bridge types use scanWifiList with a
        // ResultHandlerB. Ice prepares the shared ProtocolManager from PacketParser and sends
        // "FB00", and the reply goes to the SessionEventHandler stored as protocolCallback.
        ConnectableDevice connectable = pendingList.connectable;
        DeviceInfo deviceInfo = connectable != null ? connectable.device : null;
        boolean connected = connectable != null ? connectable.isConnected() : false;

        if (!connected || deviceInfo == null) {
            TaggedHolder logger = pendingList.logger;
            if (logger != null) {
                logger.dispatchAsync("当前无连接设备");
            }
            result.success(EmptyMap.INSTANCE);
            return;
        }

        PeripheralType type = deviceInfo.getPeripheralType();
        switch (type) {
            case PeripheralTorre:
                if (pendingList.torre != null) {
                    ConnectDeviceTask.getSharedInstance().scanWifiList(new ResultHandlerB(3, result, pendingList));
                }
                return;
            case PeripheralBorre:
                if (pendingList.borre != null) {
                    PluginBridge bridge = BleBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.scanWifiList(new ResultHandlerB(4, result, pendingList));
                    }
                }
                return;
            case PeripheralDorre:
                if (pendingList.dorre != null) {
                    PluginBridge bridge = WifiBridgeLocator.getInstance();
                    if (bridge != null) {
                        bridge.scanWifiList(new ResultHandlerB(5, result, pendingList));
                    }
                }
                return;
            case PeripheralIce:
                if (pendingList.ice != null) {
                    SessionEventHandler handler = new SessionEventHandler(17, result, pendingList);
                    BleDevice bleDevice = DeviceLocator.getInstance();
                    if (bleDevice != null) {
                        bleDevice.syncState = 4;
                        DebugLog.log(bleDevice.tag + " targetF2 获取wifi列表");

                        ProtocolManager first = PacketParser.getManager();
                        // clear() runs before the handler is stored, so whatever it resets cannot
                        // drop the new protocolCallback. The wifiList is also emptied, so the
                        // reply starts from an empty list instead of adding to an earlier scan.
                        first.clear();

                        ProtocolManager second = PacketParser.getManager();
                        second.protocolCallback = handler;

                        ProtocolManager third = PacketParser.getManager();
                        ArrayList wifiList = third.wifiList;
                        if (wifiList != null) {
                            wifiList.clear();
                        }

                        // The request is sent last, after all the state the reply needs is in
                        // place.
                        bleDevice.sendHex("FB00");
                    }
                }
                return;
            default:
                TaggedHolder logger = pendingList.logger;
                if (logger != null) {
                    Logger2.dispatchJoined("不支持的设备类型-", deviceInfo.getType(), logger);
                }
                result.success(EmptyMap.INSTANCE);
        }
    }
}
