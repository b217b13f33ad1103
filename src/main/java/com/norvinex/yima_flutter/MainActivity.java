/*
 * Hosts the app's platform bridges and routes Android lifecycle events, permission results and
 * activity results to shared singletons and the helpers held in its fields. onResume attaches this
 * activity to RingBridge, SchedulerBridge and PermissionResultHolder and restarts the step sensor.
 * onPause, onStop and onDestroy detach only where the singleton still points at this instance, so
 * a newer activity's registration survives. Permission results are dispatched by request code to
 * whichever pending callback waits for them, and each callback is cleared as it is answered so it
 * is answered once. Intents that carry a health alert reference are persisted and announced on the
 * health alert channel.
 */
package com.norvinex.yima_flutter;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import unnamed.PcmPlaybackPlayer;
import unnamed.PluginController;
import unnamed.SchedulerBridge;
import unnamed.ReminderScheduler;
import unnamed.IntentParser;
import unnamed.SafBackupHandler;
import unnamed.PendingRequest;
import unnamed.PermissionCompat;
import unnamed.BaseActivity;
import unnamed.StringUtil;
import unnamed.HealthAlertReference;
import unnamed.CollectionUtil;
import unnamed.NotificationHelper;
import unnamed.ScanState;
import unnamed.Cancellable;
import unnamed.LocationState;
import unnamed.ObjectsUtil;
import unnamed.PendingReminder;
import unnamed.PhoneStepsProvider;
import unnamed.ListHelper;
import unnamed.PermissionRequest;
import unnamed.RingListener;
import unnamed.RingBridgeTask;
import unnamed.LocationMethodHandler;
import unnamed.HealthAlertStore;
import unnamed.ActivityTracker;
import unnamed.PermissionResultHolder;
import unnamed.MethodChannelHolder;
import unnamed.MethodResult;
import unnamed.RingBridge;
import unnamed.BitmapDecoderBase;
import unnamed.MessageChannelHost;
import unnamed.RecordAudioPermissionHandler;
import unnamed.ScaleBridge;
import unnamed.MapBuilder2;
import unnamed.KeyValue;
import unnamed.PendingResult;
import unnamed.ScratchBuffer;
import unnamed.ShareHelper;

/**
 * 主界面。
 */
public final class MainActivity extends BaseActivity {
  public static final int defaultCode = 0;

  /**
   * These helpers and channels are assigned outside the methods shown, and every use below
   * null-checks them, so callbacks that arrive before setup are ignored.
   */
  public PluginController permissionHelper;
  public MethodChannelHolder bridgeChannel;
  public MethodChannelHolder deviceEventChannel;
  public MethodChannelHolder sessionChannel;
  public MethodChannelHolder healthAlertChannel;
  public SafBackupHandler folderPicker;
  public ShareHelper shareSheet;
  public PhoneStepsProvider motionSensor;
  /**
   * Holds the last reference parsed from an intent; each newer reference overwrites it.
   */
  public HealthAlertReference pendingHealthAlert;

  /**
   * The host calls this once its engine runs: creates the helpers, registers each on its channel
   * and keeps the shared instances the lifecycle methods below read.
   */
  @Override
  public void configureFlutterEngine(MessageChannelHost messenger) {
    Context context = getApplicationContext();
    // A bridge the ring service already built for a background restore is kept, as it holds the link.
    RingBridge ring;
    synchronized (RingBridge.instanceLock) {
      ring = RingBridge.instance;
      if (ring == null) {
        ring = new RingBridge(context);
        RingBridge.instance = ring;
      }
    }
    RingBridge.prepare(ring);
    bridgeChannel = new MethodChannelHolder(messenger, "com.norvinex.agent/ring", 1);
    bridgeChannel.attachCallHandler(ring);
    deviceEventChannel = new MethodChannelHolder(messenger, "com.norvinex.agent/ring/events", 0);
    deviceEventChannel.attachStreamHandler(ring.eventBridge);
    SchedulerBridge scheduler = new SchedulerBridge(context);
    SchedulerBridge.instance = scheduler;
    sessionChannel = new MethodChannelHolder(messenger, "com.norvinex.agent/scheduler", 1);
    sessionChannel.attachCallHandler(scheduler);
    permissionHelper = new PluginController(this);
    new MethodChannelHolder(messenger, "com.norvinex.agent/permissions", 1).attachCallHandler(permissionHelper);
    RecordAudioPermissionHandler recordPermission = new RecordAudioPermissionHandler(context);
    recordPermission.activity = this;
    addRequestPermissionsResultListener(recordPermission);
    new MethodChannelHolder(messenger, "com.norvinex.agent/recorder", 1)
        .attachCallHandler(new PluginController(recordPermission, messenger, context));
    folderPicker = new SafBackupHandler(this);
    new MethodChannelHolder(messenger, "com.norvinex.agent/backup", 1).attachCallHandler(folderPicker);
    motionSensor = new PhoneStepsProvider(context, permissionHelper);
    new MethodChannelHolder(messenger, "com.norvinex.agent/phone_steps", 1).attachCallHandler(motionSensor);
    new MethodChannelHolder(messenger, "com.norvinex.agent/location", 1).attachCallHandler(new LocationMethodHandler(0));
    ScaleBridge scale = new ScaleBridge(context);
    new MethodChannelHolder(messenger, "com.norvinex.agent/scale", 1).attachCallHandler(scale);
    new MethodChannelHolder(messenger, "com.norvinex.agent/scale/events", 0).attachStreamHandler(scale);
    // The share sheet's pick answers a result-mode share through the pending result both hold.
    PendingResult shareResult = new PendingResult();
    new MethodChannelHolder(messenger, "dev.fluttercommunity.plus/share", 1)
        .attachCallHandler(new ScratchBuffer(shareSheet = new ShareHelper(context, this, shareResult), shareResult));
    // The player opens its own method and event channels on the registrar.
    ActivityTracker.player = new PcmPlaybackPlayer(new BitmapDecoderBase(0, messenger), context);
    healthAlertChannel = new MethodChannelHolder(messenger, "com.norvinex.agent/health_alert", 1);
    // The Dart side reads the reference that a tapped health notification left in the store.
    healthAlertChannel.attachCallHandler((call, result) -> {
      if (!"getPendingOpenReference".equals(call.primary)) {
        result.notImplemented();
        return;
      }
      try {
        HealthAlertReference reference = HealthAlertStore.sInstance.loadOpenReference(context);
        result.success(reference == null ? null : MapBuilder2.mapOf(new KeyValue[] {
            new KeyValue("nativeAlertId", reference.alertId), new KeyValue("receivedAt", reference.receivedAt)}));
      } catch (Exception failure) {
        result.error("HEALTH_ALERT_OPEN_REFERENCE_INVALID", failure.getClass().getSimpleName(), null);
      }
    });
  }

  @Override
  public final void onCreate(Bundle initialState) {
    super.onCreate(initialState);
    // The task fields read below are used only on API 29 and newer; older devices skip the
    // cleanup.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ActivityManager manager = getSystemService(ActivityManager.class);
      if (manager != null) {
        // 关闭本应用遗留的、已没有任何页面的旧任务。
        int taskId = getTaskId();
        int cleaned = 0;
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
          ActivityManager.RecentTaskInfo info = task.getTaskInfo();
          ComponentName component = info.baseIntent.getComponent();
          String packageName = component == null ? null : component.getPackageName();
          // A task is removed only if it is not the current task, has no activities, and its base
          // intent names this exact class in this package. The package check runs first, so a null
          // component fails it before getClassName is reached.
          if (info.taskId != taskId
              && info.numActivities == 0
              && ObjectsUtil.areEqual(packageName, getPackageName())
              && ObjectsUtil.areEqual(component.getClassName(), MainActivity.class.getName())) {
            // A failure is logged by exception class only, and the loop continues with the
            // remaining tasks.
            try {
              task.finishAndRemoveTask();
              cleaned++;
            } catch (RuntimeException failure) {
              Log.w("MainActivity", "无法清理旧星帆空任务: " + failure.getClass().getSimpleName());
            }
          }
        }
        if (cleaned > 0) {
          Log.i("MainActivity", "已清理旧星帆空任务: " + cleaned);
        }
      }
    }
    // The launch intent is handled after the cleanup, so a health alert reference in it is stored
    // on a fresh start.
    handleIntent(getIntent());
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the intent makes later getIntent calls return this newer intent rather than the
    // launch one.
    setIntent(intent);
    handleIntent(intent);
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Playback focus stays granted while at least one tracked activity is started.
    ActivityTracker.activities.add(this);
    PcmPlaybackPlayer playbackPlayer = ActivityTracker.player;
    if (playbackPlayer != null) {
      playbackPlayer.setFocusGranted(true);
    }
  }

  @Override
  public final void onStop() {
    // Focus is released only when this activity was in the set and was the last one in it;
    // stopping an activity that was never added leaves focus alone.
    if (ActivityTracker.activities.remove(this) && ActivityTracker.activities.isEmpty()) {
      PcmPlaybackPlayer playbackPlayer = ActivityTracker.player;
      if (playbackPlayer != null) {
        playbackPlayer.setFocusGranted(false);
      }
    }
    RingBridge existingBridge = RingBridge.instance;
    if (existingBridge != null) {
      // The task is posted to the bridge's handler, so it runs later on that handler, after this
      // method returns.
      existingBridge.handler.post(new RingBridgeTask(existingBridge, 2));
    }
    RingBridge stopping = RingBridge.instance;
    // Only the activity the bridge is attached to clears the keep-screen-on flag and detaches, and
    // the bridge's flag is reset so a later attach starts from false.
    if (stopping != null && stopping.activity == this) {
      if (stopping.keepScreenOn) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopping.keepScreenOn = false;
      }
      stopping.activity = null;
    }
    SchedulerBridge schedulerBridge = SchedulerBridge.instance;
    if (schedulerBridge != null && schedulerBridge.activity == this) {
      schedulerBridge.activity = null;
      schedulerBridge.cancelPendingReminder();
    }
    // A permission request still pending when this activity stops is answered "denied" and its
    // cancel hook runs, so the caller is not left waiting.
    if (PermissionResultHolder.activity == this) {
      PermissionResultHolder.activity = null;
      MethodResult waiting = LocationState.permissionResult;
      if (waiting != null) {
        waiting.success("denied");
      }
      LocationState.permissionResult = null;
      Cancellable cancellation = LocationState.pendingRequest;
      if (cancellation != null) {
        cancellation.cancel();
      }
    }
    super.onStop();
  }

  @Override
  public final void onResume() {
    super.onResume();
    PhoneStepsProvider step = motionSensor;
    if (step != null) {
      step.sensorRequired = true;
      // Work happens only while a query is active. With motion permission "granted" the sensor
      // restarts; otherwise the scan state is reset, with minElapsed at Long.MAX_VALUE so every
      // later sample is rejected until the sensor restarts.
      if (step.currentQuery != null) {
        if (step.bridge.checkPermissionStatus("motion").equals("granted")) {
          step.startSensor();
        } else {
          ScanState state = step.scanState;
          state.minElapsed = Long.MAX_VALUE;
          state.lastSample = null;
          ((LinkedHashMap) state.dailyTotals).clear();
        }
      }
    }
    RingBridge bridge = RingBridge.instance;
    if (bridge != null) {
      bridge.activity = this;
    }
    SchedulerBridge scheduler = SchedulerBridge.instance;
    if (scheduler != null) {
      scheduler.activity = this;
      PermissionRequest request = (PermissionRequest) scheduler.pendingPermission;
      // A permission request started by a different activity cannot receive its result here, so it
      // is dropped and its pending reminder cancelled.
      if (request != null && request.activity != this) {
        scheduler.pendingPermission = null;
        scheduler.cancelPendingReminder();
      }
    }
    // Set on every resume; onStop compares against this to decide whether to answer the pending
    // result.
    PermissionResultHolder.activity = this;
    RingBridge foregroundBridge = RingBridge.instance;
    if (foregroundBridge != null) {
      // The foreground state and the pending command are sent after the bridge has been attached
      // to this activity.
      foregroundBridge.sendAppState("app_foreground");
      foregroundBridge.resendPendingCommand();
    }
  }

  @Override
  public final void onPause() {
    RingBridge bridge = RingBridge.instance;
    // The bridge's listener and ack handler are cleared only when the bridge is attached to this
    // activity.
    if (bridge != null && bridge.activity == this) {
      bridge.listener = null;
      bridge.ackHandler = null;
    }
    PhoneStepsProvider step = motionSensor;
    if (step != null) {
      step.sensorRequired = false;
      // The sensor stops on every pause; onResume restarts it if a query is still active.
      step.stopSensor();
    }
    super.onPause();
  }

  @Override
  public final void onDestroy() {
    SchedulerBridge bridge = SchedulerBridge.instance;
    if (bridge != null) {
      if (bridge.activity == this) bridge.activity = null;
      PermissionRequest request = (PermissionRequest) bridge.pendingPermission;
      Activity owner = request != null ? request.activity : null;
      // A pending permission owned by the destroyed activity can never get its result, so it is
      // dropped and its reminder cancelled.
      if (owner == this) {
        bridge.pendingPermission = null;
        bridge.cancelPendingReminder();
      }
    }
    super.onDestroy();
  }

  /** 保存并分发 Android 返回的健康通知或健康提醒引用。 */
  public final void handleIntent(Intent intent) {
    HealthAlertReference reference = IntentParser.parse(intent);
    // A null parse result ends handling, and the earlier pendingHealthAlert is kept.
    if (reference == null) return;
    pendingHealthAlert = reference;
    // A failed save is only logged: the reference stays in memory and the channel is still
    // notified.
    try {
      HealthAlertStore.instance.savePendingOpenReference(
          getApplicationContext(), reference);
    } catch (Exception failure) {
      Log.e("MainActivity",
          "健康通知点击引用未保存: " + failure.getClass().getSimpleName());
    }
    MethodChannelHolder channel = healthAlertChannel;
    if (channel != null) {
      // The call carries no arguments and no result callback; without a channel, only the stored
      // reference remains.
      channel.invokeMethod("healthAlertOpened", null, null);
    }
  }

  @Override
  public final void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
    super.onRequestPermissionsResult(code, permissions, results);
    PluginController permissionHelper = this.permissionHelper;
    if (permissionHelper != null) {
      // An empty results array, as when the request is interrupted, records nothing.
      if (results.length != 0) {
        // 记录已向用户申请过的权限；通知权限只在已授予或仍可再次说明时记录。
        ArrayList<String> known = new ArrayList<>();
        // Collects every permission mapped from the kinds this helper has requested. A granted or
        // denied permission from that set is marked as asked, except POST_NOTIFICATIONS, which is
        // kept only if it is granted or a rationale can still be shown. For example, a
        // notification permission denied with no rationale left is not recorded.
        for (String kind : (List<String>) permissionHelper.fourth) {
          ListHelper.addAll(Arrays.asList(PluginController.permissionsForKind(kind)), known);
        }
        Set knownSet = CollectionUtil.toSet(known);
        ArrayList<String> answered = new ArrayList<>();
        for (String permission : permissions) {
          if (knownSet.contains(permission)
              && (!ObjectsUtil.areEqual(permission, "android.permission.POST_NOTIFICATIONS")
                  || permissionHelper.isGranted(permission)
                  || PermissionCompat.shouldShowRationale(
                      (Activity) permissionHelper.first, permission))) {
            answered.add(permission);
          }
        }
        if (!answered.isEmpty()) {
          // Each recorded permission is stored as true under its own name; apply writes
          // asynchronously.
          SharedPreferences.Editor editor = ((SharedPreferences) permissionHelper.second).edit();
          for (String permission : answered) {
            editor.putBoolean(permission, true);
          }
          editor.apply();
        }
      }
      // The pending request is finished unless its kind is "bluetooth". With empty results it gets
      // "unknown"; otherwise the status is re-read by checkPermissionStatus rather than taken from
      // the results array.
      if (code == 8104) {
        PendingRequest request = (PendingRequest) permissionHelper.third;
        PendingRequest handled = request != null && !request.id.equals("bluetooth") ? request : null;
        if (handled != null) {
          permissionHelper.finishRequest(handled,
              results.length == 0 ? "unknown" : permissionHelper.checkPermissionStatus(handled.id));
        }
      }
    }
    // The answer is "granted" if any single result is granted, so {DENIED, GRANTED} gives
    // "granted" and an empty array gives "denied".
    if (code == 1001) {
      boolean big = false;
      for (int result : results) {
        if (result == PackageManager.PERMISSION_GRANTED) {
          big = true;
          break;
        }
      }
      MethodResult pending = LocationState.permissionResult;
      if (pending != null) {
        pending.success(big ? "granted" : "denied");
      }
      LocationState.permissionResult = null;
    }
    if (code == 1002) {
      RingBridge bridge = RingBridge.instance;
      if (bridge != null) {
        MethodResult operation = bridge.pendingOperation;
        if (operation != null) {
          // The operation is cleared before dispatch, so each operation is answered once.
          bridge.pendingOperation = null;
          if (!ReminderScheduler.hasNearbyPermissions(bridge.context)) {
            // On denial the bridge returns to its defaults (SCAN, no address, historyActive true),
            // the same values the CONNECT branch restores.
            bridge.historyCollector = RingListener.SCAN;
            bridge.lastDeviceAddress = null;
            bridge.historyActive = true;
            String message = Build.VERSION.SDK_INT < 31 ? "定位权限" : "附近设备权限";
            operation.error("RING_PERMISSION_DENIED", "未授予" + message, null);
          } else {
            RingListener next = bridge.historyCollector;
            // historyCollector records which action was waiting for this permission.
            if (next == RingListener.SCAN) {
              bridge.startScan(operation);
            } else if (next == RingListener.CONNECT) {
              String address = bridge.lastDeviceAddress;
              bridge.lastDeviceAddress = null;
              // The address and sync flag are read and then reset before connecting, so the bridge
              // is back at its defaults whatever connectRing does.
              boolean sync = bridge.historyActive;
              bridge.historyActive = true;
              bridge.historyCollector = RingListener.SCAN;
              if (address == null || StringUtil.isEmpty(address)) {
                operation.error("RING_INVALID_DEVICE_ID", "待连接星戒身份已失效", null);
              } else {
                bridge.connectRing(address, sync, operation, true, null);
              }
            } else if (next == RingListener.CHECK_ONLY) {
              bridge.historyCollector = RingListener.SCAN;
              operation.success(true);
            } else {
              // Any other value calls LocationMethodHandler.fail and returns, skipping the
              // scheduler check below.
              LocationMethodHandler.fail();
              return;
            }
          }
        }
      }
    } else if (code == 1003) {
      RingBridge bridge = RingBridge.instance;
      if (bridge != null) {
        MethodResult waiting = bridge.pendingPermissionResult;
        if (waiting != null) {
          bridge.pendingPermissionResult = null;
          // The status is recomputed by hasNotificationPermission instead of being read from the
          // results array.
          waiting.success(bridge.hasNotificationPermission());
        }
      }
    }
    SchedulerBridge schedulerBridge = SchedulerBridge.instance;
    if (schedulerBridge != null) {
      PermissionRequest request = (PermissionRequest) schedulerBridge.pendingPermission;
      // Matches only a request made by this activity with this same request code; the match is
      // cleared before it is handled.
      if (request != null && request.activity == this && request.requestCode == code) {
        schedulerBridge.pendingPermission = null;
        PendingReminder reminder = (PendingReminder) schedulerBridge.pendingReminder;
        if (reminder != null) {
          MethodResult result = reminder.result;
          schedulerBridge.pendingReminder = null;
          Context context = (Context) schedulerBridge.context;
          // Below API 33 there is no runtime notification permission, so it counts as allowed; the
          // app-level notification switch must still be on.
          boolean notificationAllowed = Build.VERSION.SDK_INT < 33
              || PermissionCompat.checkPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                  == PackageManager.PERMISSION_GRANTED;
          if (!notificationAllowed || !new NotificationHelper(context).manager.areNotificationsEnabled()) {
            Log.w("SchedulerBridge", "提醒调度拒绝: 用户未授予通知权限 id=" + reminder.id);
            result.success(false);
          } else {
            // The caller receives whatever scheduleDietReminder returns.
            result.success(ReminderScheduler.scheduleDietReminder(
                (Context) schedulerBridge.context,
                reminder.id,
                reminder.atMillis,
                reminder.title,
                reminder.body));
          }
        }
      }
    }
  }

  @Override
  public final void onActivityResult(int code, int result, Intent data) {
    super.onActivityResult(code, result, data);
    if (code == ShareHelper.SHEET_REQUEST && shareSheet != null) {
      shareSheet.sheetClosed();
    }
    SafBackupHandler picker = folderPicker;
    if (picker != null && code == 8105) {
      MethodResult pending = picker.pendingPicker;
      if (pending != null) {
        picker.pendingPicker = null;
        // A cancelled picker answers null. An OK result without a tree URI answers
        // BACKUP_DIRECTORY_INVALID; otherwise the URI string is returned.
        if (result != RESULT_OK) {
          pending.success(null);
        } else {
          Uri uri = data == null ? null : data.getData();
          if (uri == null || !DocumentsContract.isTreeUri(uri)) {
            pending.error("BACKUP_DIRECTORY_INVALID", "无法打开选中的文件夹", null);
          } else {
            pending.success(uri.toString());
          }
        }
      }
    }
  }
}
