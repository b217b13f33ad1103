/*
 * Keeps a Bluetooth link to the saved ring alive as a foreground service so that realtime health
 * alerts keep arriving. onCreate makes sure the realtime notification channel exists.
 * onStartCommand then takes one of two paths. A handoff action must carry an alert id that matches
 * the ack handler pending on the shared RingBridge. Any other start, including a restart with a
 * null intent, reloads the stored health alert config and reconnects. Both paths read and write
 * the RingBridge singleton's fields, and the service stops itself with its start id when neither
 * path succeeds.
 */
package com.norvinex.yima_flutter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.util.Objects;


import unnamed.ReminderScheduler;
import unnamed.BigTextStyle;
import unnamed.NotificationBuilder;
import unnamed.HealthAlertConfig;
import unnamed.NotificationChannels;
import unnamed.GattSession;
import unnamed.AckHandler;
import unnamed.DeviceRecord;
import unnamed.DeviceIdentity;
import unnamed.ObjectsUtil;
import unnamed.ForegroundCompat;
import unnamed.LocationMethodHandler;
import unnamed.HealthAlertStore;
import unnamed.NotificationChannels2;
import unnamed.RingBridge;

public final class RingAlertForegroundService extends Service {

    /**
     * Set to true only after a start succeeds; a later failed handoff then keeps the already
     * running service alive instead of stopping it.
     */
    public boolean foregroundStarted;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Channels exist only from API 26, so older systems skip this, and the channel is created
        // only when the lookup finds none.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (NotificationChannels2.getRealtimeConnectionChannel(notificationManager) == null) {
                NotificationChannels2.noOp();
                NotificationChannel createRealtimeChannel = NotificationChannels.createRealtimeChannel();
                NotificationChannels2.describeRealtimeChannel(createRealtimeChannel);
                NotificationChannels.hideBadge(createRealtimeChannel);
                notificationManager.createNotificationChannel(createRealtimeChannel);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Drops the foreground state and its notification before the service is torn down.
        stopForeground(1);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String gattAddress = null;
        HealthAlertConfig storedConfig;
        // A null intent or any other action counts as a recovery start, so handoff is true only
        // for the first-ready handoff action.
        boolean handoff = ObjectsUtil.equal(intent != null ? intent.getAction() : null, "com.norvinex.action.FIRST_READY_ALERT_HANDOFF");
        // The handoff path never loads the stored config because it takes the config from the
        // pending ack handler; recovery without nearby-device permission has nothing to restore.
        if (handoff || !ReminderScheduler.hasNearbyPermissions(this)) {
            storedConfig = null;
        } else {
            try {
                storedConfig = HealthAlertStore.sInstance.loadHealthConfig(this);
                // A stored config counts only when it exists, is enabled and names an archive; any
                // of these missing means nothing to restore.
                if (storedConfig == null || !storedConfig.enabled || storedConfig.archiveId == null) {
                    storedConfig = null;
                } else {
                    RingBridge ringBridge = RingBridge.instance;
                    // The archive check applies only when a bridge exists and already has an alert
                    // archive; a missing bridge or a null archive accepts the stored config.
                    if ((ringBridge != null ? ringBridge.alertArchiveId : null) != null) {
                        RingBridge ringBridge2 = RingBridge.instance;
                        // A bridge already bound to another archive keeps its own alert owner.
                        if (!ObjectsUtil.equal(ringBridge2 != null ? ringBridge2.alertArchiveId : null, storedConfig.archiveId)) {
                            storedConfig = null;
                        }
                    }
                }
            } catch (Exception exc) {
                // Any failure to read the config is treated like an absent config; only the
                // exception class name is logged.
                Log.e("RingBridge", "后台恢复跳过: 健康预警配置不可读: ".concat(exc.getClass().getSimpleName()));
                storedConfig = null;
            }
        }
        // A recovery start with nothing valid to restore stops at once; stopSelf(startId) only
        // stops the service if startId is still the latest start id.
        if (!handoff && storedConfig == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The launch intent can be null, and then the notification gets no content intent.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        int started = 0;
        PendingIntent activity = launchIntent != null ? PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : null;
        // One notification is built up front and shared by both paths, so its channel, text and
        // style are the same whichever path starts the foreground state.
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, "yima_ring_realtime_connection");
        notificationBuilder.notification.icon = R.mipmap.ic_launcher;
        notificationBuilder.contentTitle = NotificationBuilder.text("星戒实时预警已开启");
        notificationBuilder.contentText = NotificationBuilder.text("正在保持蓝牙连接，以接收戒指的心率与血氧提醒");
        BigTextStyle bigTextStyle = new BigTextStyle(0, false);
        bigTextStyle.bigText = NotificationBuilder.text("正在保持蓝牙连接，以接收戒指的心率与血氧提醒。关闭请前往星驰健康页。");
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.addFlag(Notification.FLAG_ONGOING_EVENT);
        notificationBuilder.addFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        notificationBuilder.category = "service";
        notificationBuilder.priority = Notification.PRIORITY_LOW;
        if (activity != null) {
            notificationBuilder.contentIntent = activity;
        }
        Notification notificationBuild = notificationBuilder.build();
        int sdkInt = Build.VERSION.SDK_INT;
        // serviceType is the foreground service type passed to the helpers on API 29 and later;
        // below 29 the plain two-argument startForeground is used and the type is not needed.
        int serviceType = sdkInt >= Build.VERSION_CODES.Q ? ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE : 0;
        if (handoff) {
            // Handoff after the first bind: only start when the pending acknowledgement still matches.
            String stringExtra = intent.getStringExtra("firstReadyAlertId");
            // intent is non-null here because handoff can only be true when the intent carried the
            // handoff action.
            RingBridge ringBridge = RingBridge.instance;
            if (ringBridge != null) {
                AckHandler ackHandler = ringBridge.ackHandler;
                if (ackHandler != null) {
                    HealthAlertConfig healthAlertConfig = ackHandler.config;
                    // A missing extra or a stale id leaves the pending handler untouched, and the
                    // start then counts as failed.
                    if (ackHandler.id.equals(stringExtra)) {
                        // The handler is cleared before the start is tried, so the same alert id
                        // can never be consumed twice, even if the start below throws.
                        ringBridge.ackHandler = null;
                        try {
                            String archiveId = healthAlertConfig.archiveId;
                            if (archiveId != null) {
                                GattSession gattSession = ackHandler.session;
                                String address = gattSession.record.gatt.getDevice().getAddress();
                                // The bridge must confirm that this session, archive and device
                                // address are still the current ones, otherwise the service is not
                                // promoted.
                                if (ringBridge.isRequestValid(gattSession, archiveId, address)) {
                                    if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        ForegroundCompat.startForegroundTyped(this, notificationBuild, serviceType);
                                    } else if (sdkInt >= Build.VERSION_CODES.Q) {
                                        ForegroundCompat.startForeground(this, notificationBuild, serviceType);
                                    } else {
                                        startForeground(ForegroundCompat.NOTIFICATION_ID, notificationBuild);
                                    }
                                    // The config is saved only once the foreground start has
                                    // succeeded, so that a later recovery start can load it from
                                    // the store.
                                    HealthAlertStore.sInstance.saveHealthConfig(ringBridge.context, healthAlertConfig);
                                    ringBridge.alertServiceActive = true;
                                    started = 1;
                                }
                            }
                        } catch (Exception exc2) {
                            // Any failure here, including a system refusal to go foreground,
                            // leaves started at 0, and the handling after the branches decides
                            // whether to stop.
                            Log.e("RingBridge", "首次绑定后台预警启动失败: ".concat(exc2.getClass().getSimpleName()));
                            started = 0;
                        }
                    }
                }
            }
        } else {
            try {
                // Recovery promotes the service to foreground before it touches the bridge; a
                // system refusal to go foreground aborts the start with no bridge state changed.
                if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ForegroundCompat.startForegroundTyped(this, notificationBuild, serviceType);
                } else if (sdkInt >= Build.VERSION_CODES.Q) {
                    ForegroundCompat.startForeground(this, notificationBuild, serviceType);
                } else {
                    startForeground(ForegroundCompat.NOTIFICATION_ID, notificationBuild);
                }
            } catch (SecurityException | IllegalStateException e) {
                Log.w("RingAlertService", "系统拒绝提升实时预警前台服务: ".concat(e.getClass().getSimpleName()));
                stopSelf(startId);
                return START_NOT_STICKY;
            }
            ReminderScheduler instanceLock = RingBridge.instanceLock;
            if (storedConfig == null) {
                LocationMethodHandler.fail("Required value was null.");
                return 0;
            }
            RingBridge ringBridge;
            // The bridge singleton is looked up and created under instanceLock, so concurrent
            // starts share one instance built on the application context.
            synchronized (instanceLock) {
                ringBridge = RingBridge.instance;
                if (ringBridge == null) {
                    ringBridge = new RingBridge(Objects.requireNonNull(getApplicationContext()));
                    RingBridge.instance = ringBridge;
                }
            }
            // prepare runs on the bridge before any of its fields are read below.
            RingBridge.prepare(ringBridge);
            // Every break out of this block leaves started at 0 unless a branch set it first, and
            // the block then ends as a failed recovery.
            attempt: {
                // A connect already in progress (its timeout is armed) or a bridge that is closing
                // owns the connection, so recovery backs off and counts as failed.
                if (ringBridge.connectTimeoutTask == null && !ringBridge.closing) {
                    if (ReminderScheduler.hasNearbyPermissions(ringBridge.context) && ringBridge.hasNotificationPermission()) {
                        String archiveId = storedConfig.archiveId;
                        if (archiveId != null && storedConfig.enabled) {
                            String currentArchiveId = ringBridge.alertArchiveId;
                            // The stored archive must match the one the bridge already alerts for,
                            // or the bridge must have none yet.
                            if (currentArchiveId == null || currentArchiveId.equals(archiveId)) {
                                DeviceIdentity deviceIdentity = ringBridge.loadBoundDevice();
                                if (deviceIdentity == null) {
                                    Log.w("RingBridge", "后台恢复跳过: 没有 ready 后保存的绑定戒指");
                                } else {
                                    BluetoothAdapter bluetoothAdapter = ringBridge.bluetoothAdapter;
                                    if (bluetoothAdapter != null) {
                                        BluetoothDevice remoteDevice;
                                        try {
                                            // getRemoteDevice throws IllegalArgumentException for
                                            // a malformed saved address, and that is logged and
                                            // treated as failure.
                                            remoteDevice = bluetoothAdapter.getRemoteDevice(deviceIdentity.address);
                                        } catch (IllegalArgumentException e) {
                                            Log.e("RingBridge", "后台恢复跳过: 已保存 MAC 无效: ".concat(e.getClass().getSimpleName()));
                                            break attempt;
                                        }
                                        // An existing GATT must belong to the same archive, session and saved ring.
                                        if (ringBridge.gatt2 != null) {
                                            DeviceRecord activeSession = ringBridge.activeSession;
                                            if (!ObjectsUtil.equal(activeSession != null ? activeSession.archiveId : null, archiveId)) {
                                                break attempt;
                                            }
                                            DeviceRecord activeSession2 = ringBridge.activeSession;
                                            if ((activeSession2 != null ? activeSession2.gatt : null) != ringBridge.gatt2) {
                                                break attempt;
                                            }
                                            BluetoothGatt gatt = ringBridge.gatt2;
                                            if (gatt != null) {
                                                BluetoothDevice device = gatt.getDevice();
                                                if (device != null) {
                                                    gattAddress = device.getAddress();
                                                }
                                            }
                                            // A null GATT device gives a null address, and a null
                                            // address never equals the saved one.
                                            if (!ObjectsUtil.equal(gattAddress, deviceIdentity.address)) {
                                                break attempt;
                                            }
                                        }
                                        // The state is committed only after every check has
                                        // passed; manual disconnect and a pending reconnect are
                                        // cleared so that auto-reconnect can take over.
                                        ringBridge.alertArchiveId = archiveId;
                                        ringBridge.alertConfig = storedConfig;
                                        ringBridge.alertServiceActive = true;
                                        ringBridge.device = remoteDevice;
                                        ringBridge.manualDisconnect = false;
                                        ringBridge.reconnectState.scheduled = false;
                                        ringBridge.setAutoReconnect(true);
                                        reuse: {
                                            // With Bluetooth off the start still counts as
                                            // success: control falls through to the line that sets
                                            // started to 1, and the service waits in the
                                            // foreground for the adapter.
                                            if (!bluetoothAdapter.isEnabled()) {
                                                Log.i("RingBridge", "后台恢复等待蓝牙重新开启");
                                            } else if (!ringBridge.ready || ringBridge.gatt2 == null) {
                                                if (ringBridge.connecting || ringBridge.gatt2 != null) {
                                                    // A running init job on a connecting or existing
                                                    // GATT is reused rather than interrupted, which also
                                                    // counts as success.
                                                    if (ringBridge.initJob != null) {
                                                        Log.i("RingBridge", "后台恢复复用进行中的星戒初始化");
                                                        break reuse;
                                                    }
                                                    Log.w("RingBridge", "后台恢复发现未就绪的旧 GATT，回收后重新连接");
                                                }
                                                // Any stale GATT is closed before a fresh connection
                                                // is requested, so two GATT clients are never left
                                                // open for the ring.
                                                ringBridge.closeGatt();
                                                ringBridge.gatt2 = ringBridge.connectGatt(remoteDevice, true, true);
                                                // Success on this branch depends only on connectGatt
                                                // returning a GATT object; whether the link later
                                                // comes up is not known here.
                                                started = ringBridge.gatt2 != null ? 1 : 0;
                                                Log.i("RingBridge", "后台恢复已" + (started != 0 ? "提交" : "失败") + " for saved ring");
                                                break attempt;
                                            }
                                        }
                                        started = 1;
                                        break attempt;
                                    }
                                    // Reached only when the bridge has no Bluetooth adapter.
                                    Log.w("RingBridge", "后台恢复跳过: 蓝牙适配器不可用");
                                }
                            }
                        }
                    } else {
                        Log.w("RingBridge", "后台恢复跳过: 缺少既有蓝牙或健康通知权限");
                    }
                }
            }
            if (started == 0) {
                // Any failed recovery clears the active flag, but the archive, config and device
                // written above stay on the bridge.
                ringBridge.alertServiceActive = false;
            }
        }
        if (started == 0) {
            // A failed handoff while the service is already in the foreground from an earlier
            // start keeps it running instead of stopping it.
            if (handoff && this.foregroundStarted) {
                return START_STICKY;
            }
            Log.e("RingAlertService", "实时预警后台恢复失败，停止前台服务");
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Reached only after a successful start on either path.
        this.foregroundStarted = true;
        return START_STICKY;
    }
}
