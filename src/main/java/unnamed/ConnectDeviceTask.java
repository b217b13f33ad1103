/*
 * Connects to a BLE device through one of several protocol back ends, chosen by the mode number
 * fixed at construction. startConnect gives the listener to that back end's singletons and then
 * defers to the superclass. onEvent turns a zero event code into service parsing on the back end's
 * provider, with the inherited device attached first. Any other code becomes a log line plus
 * a connect-failed state report to the inherited callback. resetConnection closes the same back
 * end's GATT link. Modes 1, 2, 3 and 7 have their own back ends; any other mode uses the
 * superclass to connect and reset, and its events are ignored.
 */
package unnamed;


public final class ConnectDeviceTask extends ConnectableDevice {
    /**
     * Selects the back end for every overridden method, and being final it never changes for one
     * instance. Only 1, 2, 3 and 7 get special handling.
     */
    public final int mode;

    /**
     * The lazy holder yields an untyped value, so it is cast to BleManager here.
     */
    public static BleManager getBleManager() {
        return (BleManager) BleManager.lazyInstance.getValue();
    }

    /**
     * Creates the shared ScratchBuffer on first use with double-checked locking. The outer null
     * test skips the lock once the buffer exists, and the inner test under the class lock stops
     * two racing threads from each building one, so later calls return the same object.
     */
    public static ScratchBuffer getSharedInstance() {
        if (ScratchBuffer.instance == null) {
            synchronized (ScratchBuffer.class) {
                if (ScratchBuffer.instance == null) {
                    ScratchBuffer created = new ScratchBuffer(0, ScaleSyncDelegate.getInstance(), null);
                    created.delegate = created.primary;
                    ScratchBuffer.instance = created;
                }
            }
        }
        return ScratchBuffer.instance;
    }

    /** The Forre controller, made on first use with the BleController session as its delegate. */
    public static synchronized ForreBridge getForreBridge() {
        if (ForreBridge.instance == null) {
            ForreBridge.instance = new ForreBridge(BleController.getInstance());
        }
        return ForreBridge.instance;
    }

    public ConnectDeviceTask(int mode) {
        this.mode = mode;
    }

    /**
     * A zero eventCode counts as success and any other value as failure. The four mode branches
     * differ only in which provider receives the device and the parsed packet.
     */
    @Override
    public void onEvent(int eventCode, Packet packet) {
        String deviceMac;
        switch (mode) {
            case 1: {
                DeviceInfo deviceInfo = device;
                if (eventCode == 0) {
                    // Reading this static field initializes BorreDelegate's class, if that has not
                    // happened yet, before the provider is used.
                    MainViewModel dorreDelegate = BorreDelegate.protocolConfig;
                    // The device is stored on the provider before the provider goes to
                    // parseServiceCallbacks, so the provider already holds it during parsing.
                    BorreDelegate.getInstance().currentDevice = device;
                    BleScanParser.parseServiceCallbacks(packet, BorreDelegateProvider.getInstance());
                } else {
                    // For eventCode 3 the line reads logTag followed by " connect device
                    // onResponse code:3 deviceMac:" and the MAC.
                    StringBuilder append = new StringBuilder(logTag).append(" connect device onResponse code:");
                    append.append(eventCode);
                    StringBuilder append2 = append.append(" deviceMac:");
                    // With no device the MAC is null, and StringBuilder appends it as the text
                    // null instead of failing.
                    if (deviceInfo == null) {
                        deviceMac = null;
                    } else {
                        deviceMac = deviceInfo.deviceMac;
                    }
                    StringBuilder append3 = append2.append(deviceMac);
                    String string = append3.toString();
                    Logger2.log(string);
                    // The listener is read once into a local; when none is set, the failure is
                    // only logged.
                    BleErrorListener bleErrorListener = callback;
                    if (bleErrorListener != null) {
                        bleErrorListener.onStateChanged(BleError.PPBleWorkStateConnectFailed, device);
                    }
                }
                break;
            }
            // Same flow as mode 1, with BleControllerProvider as the target.
            case 3: {
                DeviceInfo deviceInfo = device;
                if (eventCode == 0) {
                    MainViewModel dorreDelegate = BleController.protocolConfig;
                    BleController.getInstance().currentDevice = device;
                    BleScanParser.parseServiceCallbacks(packet, BleControllerProvider.getInstance());
                } else {
                    StringBuilder append = new StringBuilder(logTag).append(" connect device onResponse code:");
                    append.append(eventCode);
                    StringBuilder append2 = append.append(" deviceMac:");
                    if (deviceInfo == null) {
                        deviceMac = null;
                    } else {
                        deviceMac = deviceInfo.deviceMac;
                    }
                    StringBuilder append3 = append2.append(deviceMac);
                    String string = append3.toString();
                    Logger2.log(string);
                    BleErrorListener bleErrorListener = callback;
                    if (bleErrorListener != null) {
                        bleErrorListener.onStateChanged(BleError.PPBleWorkStateConnectFailed, device);
                    }
                }
                break;
            }
            // Same flow as mode 1, with DorreDelegateProvider as the target.
            case 2: {
                DeviceInfo deviceInfo = device;
                if (eventCode == 0) {
                    MainViewModel dorreDelegate = DorreDelegate.SHARED_HELPER;
                    DorreDelegate.getInstance().currentDevice = device;
                    BleScanParser.parseServiceCallbacks(packet, DorreDelegateProvider.getInstance());
                } else {
                    StringBuilder append = new StringBuilder(logTag).append(" connect device onResponse code:");
                    append.append(eventCode);
                    StringBuilder append2 = append.append(" deviceMac:");
                    if (deviceInfo == null) {
                        deviceMac = null;
                    } else {
                        deviceMac = deviceInfo.deviceMac;
                    }
                    StringBuilder append3 = append2.append(deviceMac);
                    String string = append3.toString();
                    Logger2.log(string);
                    BleErrorListener bleErrorListener = callback;
                    if (bleErrorListener != null) {
                        bleErrorListener.onStateChanged(BleError.PPBleWorkStateConnectFailed, device);
                    }
                }
                break;
            }
            case 7: {
                DeviceInfo deviceInfo = device;
                if (eventCode == 0) {
                    // Unlike the other modes, the instance here is null-checked before the device
                    // is attached to it.
                    ScaleSyncDelegate scaleSyncDelegate = GraphRenderer2.getInstance();
                    if (scaleSyncDelegate != null) {
                        scaleSyncDelegate.currentDevice = device;
                    }
                    BleScanParser.parseServiceCallbacks(packet, GraphRenderer2.getInstance());
                } else {
                    StringBuilder append = new StringBuilder(logTag).append(" connect device onResponse code:");
                    append.append(eventCode);
                    StringBuilder append2 = append.append(" deviceMac:");
                    if (deviceInfo == null) {
                        deviceMac = null;
                    } else {
                        deviceMac = deviceInfo.deviceMac;
                    }
                    StringBuilder append3 = append2.append(deviceMac);
                    String string = append3.toString();
                    Logger2.log(string);
                    BleErrorListener bleErrorListener = callback;
                    if (bleErrorListener != null) {
                        bleErrorListener.onStateChanged(BleError.PPBleWorkStateConnectFailed, device);
                    }
                }
                break;
            }
            // Unlisted modes, 0 included, leave events unhandled.
            default:
                break;
        }
    }

    /**
     * Makes sure the shared TaggedHolder exists, using the same double-checked locking as
     * getSharedInstance. It then stores the listener as the device field of the DeviceDataParser
     * that the holder keeps. Every mode takes the same path, and a later call replaces the earlier
     * listener.
     */
    public void setCharacteristicCallback(MeasurementListener dataListener) {
        switch(mode) {
            case 0: {
                if (TaggedHolder.sInstance == null) {
                    synchronized (TaggedHolder.class) {
                        if (TaggedHolder.sInstance == null) {
                            TaggedHolder.sInstance = new TaggedHolder(0);
                        }
                    }
                }
                TaggedHolder manager = TaggedHolder.sInstance;
                if (manager != null) {
                    DeviceDataParser parser = (DeviceDataParser) manager.value;
                    parser.device = dataListener;
                }
                break;
            }
            default: {
                if (TaggedHolder.sInstance == null) {
                    synchronized (TaggedHolder.class) {
                        if (TaggedHolder.sInstance == null) {
                            TaggedHolder.sInstance = new TaggedHolder(0);
                        }
                    }
                }
                TaggedHolder manager = TaggedHolder.sInstance;
                if (manager != null) {
                    DeviceDataParser parser = (DeviceDataParser) manager.value;
                    parser.device = dataListener;
                }
                break;
            }
        }
    }

    /**
     * Each back-end mode gives the listener to two singletons before super.startConnect runs, so
     * both already hold it when the superclass begins connecting. The superclass call is made in
     * every mode.
     */
    @Override
    public void startConnect(DeviceInfo deviceInfo, BleErrorListener callback) {
        switch (mode) {
            case 1: {
                // Reading FxSupplier.CONFIG initializes FxSupplier's class, if needed, before
                // FxHolder is updated.
                MainViewModel fxConfig = FxSupplier.CONFIG;
                FxHolder.getInstance().updateCallback = callback;
                MainViewModel dorreDelegate = BorreDelegate.protocolConfig;
                BorreDelegateProvider.getInstance().updateCallback = callback;
                super.startConnect(deviceInfo, callback);
                break;
            }
            // Mode 7 creates SettingsStore and ScaleSyncDelegate with double-checked locking if
            // they do not exist yet, then sets the listener on each.
            case 7: {
                SettingsStore current = SettingsStore.instance;
                if (SettingsStore.instance == null) {
                    synchronized (SettingsStore.class) {
                        if (SettingsStore.instance == null) {
                            SettingsStore.instance = new SettingsStore();
                        }
                    }
                }
                SettingsStore settingsStore = SettingsStore.instance;
                if (settingsStore != null) {
                    settingsStore.updateCallback = callback;
                }
                if (ScaleSyncDelegate.instance == null) {
                    synchronized (ScaleSyncDelegate.class) {
                        if (ScaleSyncDelegate.instance == null) {
                            ScaleSyncDelegate.instance = new ScaleSyncDelegate();
                        }
                    }
                }
                ScaleSyncDelegate scaleSyncDelegate = ScaleSyncDelegate.instance;
                if (scaleSyncDelegate != null) {
                    scaleSyncDelegate.updateCallback = callback;
                }
                super.startConnect(deviceInfo, callback);
                break;
            }
            case 3: {
                MainViewModel mainVM = HistorySyncHandler.CONFIG;
                HistorySyncHandlerHolder.getInstance().updateCallback = callback;
                MainViewModel controllerConfig = BleController.protocolConfig;
                BleControllerProvider.getInstance().updateCallback = callback;
                super.startConnect(deviceInfo, callback);
                break;
            }
            case 2: {
                MainViewModel mainVM = GraphSupplierHolder.CONFIG;
                GraphSupplierHolder.getInstance().updateCallback = callback;
                MainViewModel helper = DorreDelegate.SHARED_HELPER;
                DorreDelegateProvider.getInstance().updateCallback = callback;
                super.startConnect(deviceInfo, callback);
                break;
            }
            default:
                super.startConnect(deviceInfo, callback);
                break;
        }
    }

    /**
     * Back-end modes clear lastConnectTime and close their own delegate's GATT link instead of
     * calling the superclass. Only mode 2 also drops device; the other modes keep the stored
     * device.
     */
    @Override
    public void resetConnection() {
        switch (mode) {
            case 7: {
                lastConnectTime = 0;
                // ScaleSyncDelegate is created first if needed, so a reset that comes before any
                // mode 7 connect still has an object to close.
                if (ScaleSyncDelegate.instance == null) {
                    synchronized (ScaleSyncDelegate.class) {
                        if (ScaleSyncDelegate.instance == null) {
                            ScaleSyncDelegate.instance = new ScaleSyncDelegate();
                        }
                    }
                }
                ScaleSyncDelegate scaleSyncDelegate = ScaleSyncDelegate.instance;
                if (scaleSyncDelegate != null) {
                    scaleSyncDelegate.closeGatt();
                }
                break;
            }
            case 1: {
                lastConnectTime = 0;
                MainViewModel dorreDelegate = BorreDelegate.protocolConfig;
                BorreDelegateProvider.getInstance().closeGatt();
                break;
            }
            case 3: {
                lastConnectTime = 0;
                MainViewModel controllerConfig = BleController.protocolConfig;
                BleControllerProvider.getInstance().closeGatt();
                break;
            }
            case 2: {
                lastConnectTime = 0;
                MainViewModel helper = DorreDelegate.SHARED_HELPER;
                DorreDelegateProvider.getInstance().closeGatt();
                device = null;
                break;
            }
            // Modes without a back end of their own rely on the superclass reset.
            default:
                super.resetConnection();
                break;
        }
    }

}
