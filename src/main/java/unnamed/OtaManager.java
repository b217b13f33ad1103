/*
 * Drives a BLE over-the-air update and time sync for the current device, on top of
 * ConnectableDevice. startOta stores the service and characteristic UUIDs, points the session's
 * BleClient at this device and the shared ConnectionManager, enables notifications and launches
 * OtaDataJob on the IO scope. respondOta1 and respondOta2 repeat the same client setup before a
 * read or a write. resetConnection, sendCurrentTime and sendTimeSync build requests from the UUIDs
 * that startOta stored, so startOta must run first or they pass null. Notification and connection
 * events come back through NotifyCallback instances and onEvent.
 * The OtaCallback events of service discovery arrive under their own names and go to these.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

public final class OtaManager extends ConnectableDevice implements OtaCallback {
    public UUID characteristicUuid;
    public UUID infoServiceUuid;
    public UUID serviceUuid;
    public UUID writeUuid;
    public UUID readUuid;
    public List infoCharacteristics;

    /**
     * One NotifyCallback with code 1 is shared by every notifyOta call, whereas bindUuids builds a
     * new one with code 0 on each call.
     */
    public final NotifyCallback notifyCallback =
            new NotifyCallback(this, 1);

    public ZoneType zoneType = ZoneType.PPZoneTypeSystem;

    public TaskHandle pendingTask;

    /** Told the device record once DeviceCommands.readDeviceInfo read it. */
    public DeviceInfoListener infoCallback;

    /** A "Health Scale5" whose model number is "UTC-0" keeps its clock in UTC. */
    public void handleUtcModel(Object unused) {
        zoneType = ZoneType.PPZoneTypeUTC;
    }

    public void handleDefaultModel(Object unused) {
        zoneType = ZoneType.PPZoneTypeSystem;
    }

    @Override
    public void startOta(UUID ota1Service, UUID ota2Service) {
        Objects.toString(ota1Service);
        Objects.toString(ota2Service);
        this.serviceUuid = ota1Service;
        this.characteristicUuid = ota2Service;

        // Each of the three steps fetches the session again and silently skips if the session or
        // its client is null, so a missing client leaves the UUIDs stored but notifications not
        // enabled.
        Session session = SessionHolder.getSession();
        if (session != null) {
            BleClient client = (BleClient) session.client;
            if (client != null) {
                DeviceInfo device = this.device;
                client.device = device;
            }
        }

        session = SessionHolder.getSession();
        if (session != null) {
            BleClient client = (BleClient) session.client;
            if (client != null) {
                client.setConnectionManager(ConnectionRegistry.instance);
            }
        }

        session = SessionHolder.getSession();
        if (session != null) {
            BleClient client = (BleClient) session.client;
            if (client != null) {
                client.enableNotify(ota1Service, ota2Service);
            }
        }

        TaskDispatcher dispatcher = TaskDispatchers.background;
        TaskDispatcher mainDispatcher = TaskDispatchers.main;
        OtaDataJob job = new OtaDataJob(this, null, 7);
        Coroutines.launch(TaskDispatchers.io, mainDispatcher, null, job, 2);
    }

    @Override
    public void notifyOta(UUID serviceUuid, UUID ota2Service) {
        Objects.toString(serviceUuid);
        Objects.toString(ota2Service);
        ConnectionManager manager = ConnectionRegistry.instance;
        if (manager != null) {
            DeviceInfo device = this.device;
            // With no device the id passed is null, and the subscription call is still made.
            String deviceId = device != null ? device.address : null;
            manager.notify(deviceId, serviceUuid, ota2Service, this.notifyCallback);
        }

    }

    @Override
    public void respondOta1(UUID ota1Service, UUID ota2Service) {

            // A null device only logs and returns, so no client setup or read happens.
            if (this.device == null) {
                DebugLogger.log("targetResponseOTA1 currentDevice is null");
            } else {
                Session session = SessionHolder.getSession();
                if (session != null) {
                    BleClient client = (BleClient) session.client;
                    if (client != null) {
                        DeviceInfo device = this.device;
                        client.device = device;
                    }
                }

                session = SessionHolder.getSession();
                if (session != null) {
                    BleClient client = (BleClient) session.client;
                    if (client != null) {
                        client.setConnectionManager(ConnectionRegistry.instance);
                    }
                }

                session = SessionHolder.getSession();
                if (session != null) {
                    BleClient client = (BleClient) session.client;
                    if (client != null) {
                        client.startRead(ota1Service, ota2Service);
                    }
                }

            }

    }

    @Override
    public void respondOta2(UUID ota1Service, UUID ota2Service) {

        // This is the same guard as in respondOta1; past it, the flow differs only in ending with
        // sendWrite instead of startRead.
        if (this.device == null) {
            DebugLogger.log("targetResponseOTA2 currentDevice is null");
        } else {
            Session session = SessionHolder.getSession();
            if (session != null) {
                BleClient client = (BleClient) session.client;
                if (client != null) {
                    DeviceInfo device = this.device;
                    client.device = device;
                }
            }

            session = SessionHolder.getSession();
            if (session != null) {
                BleClient client = (BleClient) session.client;
                if (client != null) {
                    client.setConnectionManager(ConnectionRegistry.instance);
                }
            }

            session = SessionHolder.getSession();
            if (session != null) {
                BleClient client = (BleClient) session.client;
                if (client != null) {
                    client.sendWrite(ota1Service, ota2Service);
                }
            }

        }
    }

    @Override
    public void bindUuids(UUID ota1Service, UUID ota2Service) {
        // Stores the pair as the read and write UUIDs before subscribing, with no device-null
        // guard beyond passing a null id.
        this.readUuid = ota1Service;
        this.writeUuid = ota2Service;
        ConnectionManager manager = ConnectionRegistry.instance;
        if (manager != null) {
            DeviceInfo device = this.device;
            String deviceId = device != null ? device.address : null;
            manager.notify(deviceId, ota1Service, ota2Service, new NotifyCallback(this, 0));
        }
    }

    @Override
    public void resetConnection() {
        this.lastConnectTime = 0L;
        ConnectionHolder holder = prepareRequest(serviceUuid, characteristicUuid);
        ResultCallback2 resultCallback = new SyncCallback(this, 24);
        PluginController controller = (PluginController) holder.value;
        // The fixed command F300 is written through the controller obtained from prepareRequest
        // and posted on its main handler 300 ms later, with SyncCallback code 24 receiving the
        // result.
        byte[] bytes = ByteUtil.hexToBytes("F300");
        ((WorkHandler) controller.mainHandler).postDelayed(new WriteTask(controller, bytes, resultCallback, 4, false), 300L);
    }

    @Override
    public void setPayload(UUID uuid, List data) {
        this.infoServiceUuid = uuid;
        this.infoCharacteristics = data;
    }

    @Override
    public void onNotifyCharacteristic(UUID service, UUID character) {
        bindUuids(service, character);
    }

    @Override
    public void onWriteCharacteristic(UUID service, UUID character) {
        startOta(service, character);
    }

    @Override
    public void onReadCharacteristic(UUID service, UUID character) {
        notifyOta(service, character);
    }

    @Override
    public void onServiceCharacteristics(UUID service, List characteristics) {
        setPayload(service, characteristics);
    }

    @Override
    public void onIndicateCharacteristic(UUID service, UUID character) {
        respondOta1(service, character);
    }

    @Override
    public void onWriteNoResponseCharacteristic(UUID service, UUID character) {
        respondOta2(service, character);
    }

    @Override
    public final void onEvent(int mcode, Packet p) {
        DeviceInfo dev = this.device;

        // A code of 0 hands the packet to BleScanParser; any other code is reported as a connect
        // failure with a possibly null device, and is dropped if no listener is set.
        if (mcode == 0) {
            BleScanParser.dispatchServiceData(p, this);
        } else {
            BleErrorListener listener = this.callback;
            if (listener != null) {
                listener.onError(BleError.PPBleWorkStateConnectFailed, dev);
            }
        }

    }

    public final void sendCurrentTime(ResultCallback2 callback) {

        PluginController controller = (PluginController) prepareRequest(serviceUuid, characteristicUuid).value;

        // 定义UTC时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss", Locale.getDefault());
        // A GMT offset of zero keeps the fields in UTC whatever the device's own zone is.
        sdf.setTimeZone(TimeZone.getTimeZone("Etc/GMT+0")); // 设置为UTC时区
        String nowTime = sdf.format(new Date());
        System.out.println("utc:" + nowTime);
        // yyyy/MM/dd/HH/mm/ss
        String[] hex = nowTime.split("/");
        String targetHex = "F1";
        // After the F1 prefix, each field is parsed to an int and appended as the text
        // ByteUtil.toHexPair returns for it, so the payload keeps the field order above.
        for (String s : hex) {
            int i = Integer.parseInt(s);
            String b = ByteUtil.toHexPair(i);
            targetHex = (targetHex + b);

        }
        // As in resetConnection, the bytes go out 300 ms later on the controller's main handler,
        // here with the caller's callback.
        byte[] bytes = ByteUtil.hexToBytes(targetHex);
        ((WorkHandler) controller.mainHandler).postDelayed(new WriteTask(controller, bytes, callback, 4, false), 300L);
    }

    /** sendTimeSync under the name DeviceCommands calls it by. */
    public final void syncTime(ResultCallback2 callback) {
        sendTimeSync(callback);
    }

    public final void sendTimeSync(ResultCallback2 callback) {
        DeviceInfo dev = this.device;
        // A null device gives null funcTypes, which skips both bitmask checks.
        Integer funcType = dev != null ? dev.funcType : null;

        FuncType funcType1 ;
        if (funcType != null) {
            funcType1 = FuncType.PPDeviceFuncTypeWifi;
            // The check needs every bit of the flag's value set in funcTypes, not just one of
            // them.
            if ((funcType & funcType1.getValue()) == funcType1.getValue()) {
                sendCurrentTime(callback);
                return;
            }

            FuncType wifi5g = FuncType.PPDeviceFuncTypeWifi5G;
            if ((funcType & wifi5g.getValue()) == wifi5g.getValue()) {
                sendCurrentTime(callback);
                return;
            }
        }

        DeviceInfo current = this.device;
        CalculateType calculateType = current != null ? current.calculateType : null;
        // The remaining order is as follows: the Alternate4_1 calculate type sends the current
        // time, otherwise a UTC zone type does the same, and anything else falls back to the
        // request helper's sendSystemTime.
        if (calculateType != CalculateType.PPDeviceCalcuteTypeAlternate4_1) {
            if (this.zoneType == ZoneType.PPZoneTypeUTC) {
                this.sendCurrentTime(callback);
                return;
            }

            prepareRequest(serviceUuid, characteristicUuid).sendSystemTime(callback);
        } else {
            this.sendCurrentTime(callback);
        }

    }

}
