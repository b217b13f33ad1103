/*
 * Answers plugin calls for phone step counts by listening to the device's step counter, or its
 * step detector, and summing steps per local calendar day in memory. handleCall checks the query
 * scope and wipes all collected state whenever the owner revision or guest flag changes. It then
 * checks the motion permission and hands off to queryRanges. startSensor and stopSensor register
 * and unregister this object as a listener. onSensorChanged turns each event into a dated increase
 * in scanState.dailyTotals, which queryRanges reads back for the requested ranges.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public final class PhoneStepsProvider implements CallHandler,
        SensorEventListener {

  public final PluginController bridge;

  public final SensorManager sensorManager;

  public final Sensor stepSensor;

  /**
   * Shared by onSensorChanged and queryRanges. minElapsed is the earliest accepted event time in
   * elapsed-realtime ms, and Long.MAX_VALUE rejects every event. lastSample is the baseline for
   * the next event, and dailyTotals maps a DayKey to its summed steps.
   */
  public final ScanState scanState = new ScanState();

  /**
   * Scope of the collected totals. It is null after clearPhoneStepHistory, so the next query
   * always resets state.
   */
  public QueryKey currentQuery;

  public boolean sensorRequired;

  /**
   * True only while registerListener has succeeded and stopSensor has not run since; events that
   * arrive while it is false are dropped.
   */
  public boolean listening;

  public PhoneStepsProvider(Context context, PluginController bridge) {
    this.bridge = bridge;
    sensorManager = context.getSystemService(SensorManager.class);
    Sensor sensor = null;
    SensorManager manager = context.getSystemService(SensorManager.class);
    if (!(manager == null)) {
      // Prefer the cumulative step counter, fall back to the per-step detector.
      Sensor stepCounter = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
      sensor = stepCounter == null ? manager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
              : stepCounter;
    }

    stepSensor = sensor;
  }

  @Override
  public final void handleCall(MultiPurposeHolder call, MethodResult result) {
    if (((String) call.primary).equals("queryPhoneSteps")) {
      Number number = (Number) call.getParameter("ownerRevision");
      Long ownerRevision = number == null ? null : Long.valueOf(number.longValue());
      Boolean guestScope = (Boolean) call.getParameter("guestScope");
      List ranges = (List) call.getParameter("ranges");
      // A missing or negative ownerRevision, or a missing guestScope or ranges, ends the call with
      // an error and leaves state untouched.
      if (ownerRevision == null || ownerRevision < 0L || guestScope == null || ranges == null) {
        result.error("BAD_PHONE_STEPS_QUERY", "计步请求缺少账户作用域或日期", null);
        return;
      }

      QueryKey queryKey = new QueryKey(ownerRevision.longValue(), guestScope.booleanValue());
      // A different owner revision or guest scope stops the sensor and clears the totals, so steps
      // gathered under one scope are never reported for another.
      if (!Objects.equals(currentQuery, queryKey)) {
        stopSensor();
        scanState.minElapsed = Long.MAX_VALUE;
        scanState.lastSample = null;
        ((LinkedHashMap) scanState.dailyTotals).clear();
        currentQuery = queryKey;
      }

      if (Objects.equals(call.getParameter("requestAuthorization"), Boolean.TRUE)) {
        // The reply is left to AuthorizationCallback, which is handed the key, the ranges and the
        // result.
        bridge.requestPermission("motion",
                new AuthorizationCallback(this, queryKey, ranges, result));
        return;
      }

      queryRanges(queryKey, bridge.checkPermissionStatus("motion"), ranges, result);
      return;
    }

    if (((String) call.primary).equals("clearPhoneStepHistory")) {
      stopSensor();
      currentQuery = null;
      scanState.minElapsed = Long.MAX_VALUE;
      scanState.lastSample = null;
      ((LinkedHashMap) scanState.dailyTotals).clear();
      result.success(Boolean.TRUE);
      return;
    }

    result.notImplemented();
  }

  public final void queryRanges(QueryKey key, String status, List<?> ranges, MethodResult result) {
    // The key is stale if another query has changed currentQuery in the meantime, for example
    // while a permission request was pending; a stale key gets an unavailable reply.
    if (!key.equals(currentQuery)) {
      result.success(MapBuilder.build(new MapEntry("status", "unavailable"), new MapEntry("days", DefaultConfig.INSTANCE)));
      return;
    }

    // Any status other than granted drops the baseline and all totals, and echoes that status
    // back.
    if (!Objects.equals(status, "granted")) {
      stopSensor();
      scanState.minElapsed = Long.MAX_VALUE;
      scanState.lastSample = null;
      ((LinkedHashMap) scanState.dailyTotals).clear();
      result.success(MapBuilder.build(new MapEntry("status", status), new MapEntry("source", "android_phone_sensor"), new MapEntry("days", DefaultConfig.INSTANCE)));
      return;
    }

    if (sensorRequired && !startSensor()) {
      result.success(MapBuilder.build(new MapEntry("status", "unavailable"), new MapEntry("source", "android_phone_sensor"), new MapEntry("days", DefaultConfig.INSTANCE)));
      return;
    }

    TimeZone timeZone = TimeZone.getDefault();
    ArrayList days = new ArrayList();
    // Each range should be a map with numeric startMs and endMs. Malformed entries and ranges with
    // no recorded total are skipped, so days can be shorter than ranges.
    Iterator<?> it = ranges.iterator();
    while (true) {
      Map day = null;
      if (!it.hasNext()) {
        break;
      }

      Object next = it.next();
      Map<?, ?> range = next instanceof Map ? (Map<?, ?>) next : null;
      if (!(range == null)) {
        Object startValue = range.get("startMs");
        Number start = startValue instanceof Number ? (Number) startValue : null;
        if (!(start == null)) {
          long startMs = start.longValue();
          Object endValue = range.get("endMs");
          Number end = endValue instanceof Number ? (Number) endValue : null;
          if (!(end == null)) {
            long endMs = end.longValue();
            // Matches only if startMs and endMs equal the local midnights that onSensorChanged
            // computed and the default zone is unchanged. For example, a total of 120 for that day
            // yields startMs, recordedSteps 120 and partial true.
            DayKey dayKey = new DayKey(startMs, endMs, timeZone.getID());
            Long l = (Long) ((LinkedHashMap) scanState.dailyTotals).get(dayKey);
            if (!(l == null)) {
              day = MapBuilder.build(new MapEntry("startMs", Long.valueOf(startMs)), new MapEntry("recordedSteps", l), new MapEntry("partial", Boolean.TRUE));
            }
          }
        }
      }

      if (!(day == null)) {
        days.add(day);
      }
    }

    result.success(MapBuilder.build(new MapEntry("status", "collecting"), new MapEntry("source", "android_phone_sensor"), new MapEntry("days", days)));
  }

  public final boolean startSensor() {
    long elapsedRealtime;
    // Already registered: returns true without moving the baseline.
    if (listening) {
      return true;
    }

    boolean registered = false;
    Sensor sensor = stepSensor;
    if (!(sensor == null) && !(sensorManager == null)) {
      elapsedRealtime = SystemClock.elapsedRealtime();
      // Events stamped before registration fail the minElapsed check in onSensorChanged, so a
      // backlog of earlier readings is not counted.
      scanState.minElapsed = elapsedRealtime;
      scanState.lastSample = null;
      try {
        registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
      } catch (SecurityException e) {
        // Treated as a failed registration.
      }
      // On failure the window is closed again, so stray events are ignored.
      if (!registered) {
        scanState.minElapsed = Long.MAX_VALUE;
        scanState.lastSample = null;
      }

      listening = registered;
      return registered;
    }

    return false;
  }

  public final void stopSensor() {
    // Only the registration and the baseline are reset; dailyTotals remain for later queries.
    if (listening && !(sensorManager == null)) {
      sensorManager.unregisterListener(this);
    }

    listening = false;
    scanState.minElapsed = Long.MAX_VALUE;
    scanState.lastSample = null;
  }

  @Override
  public final void onSensorChanged(SensorEvent event) {
    long stepDelta;

    Objects.requireNonNull(event);
    // Events that arrive after stopSensor, or from another sensor, are ignored.
    if (!listening || !Objects.equals(event.sensor, stepSensor)) {
      return;
    }

    float[] values = event.values;
    Objects.requireNonNull(values);
    Float valFloat;
    if (values.length == 0) {
      valFloat = null;
    } else {
      valFloat = Float.valueOf(values[0]);
    }

    if (valFloat == null) {
      return;
    }

    float reading = valFloat.floatValue();
    long steps = (long) reading;
    // Only finite, non-negative whole values within int range are accepted.
    if (!(Math.abs(reading) <= Float.MAX_VALUE)
            || reading < 0.0f
            || reading > 2.1474836E9f
            || steps != reading) {
      return;
    }

    // The event timestamp is in nanoseconds; it is converted to ms and compared with
    // elapsedRealtime as if both were on the same clock.
    long eventRealtimeMs = event.timestamp / 1000000L;
    long elapsedRealtimeMs = SystemClock.elapsedRealtime();
    long wallClockNow = System.currentTimeMillis();
    TimeZone timeZone = TimeZone.getDefault();
    boolean isDetector = event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR;
    LinkedHashMap dailyTotals = (LinkedHashMap) scanState.dailyTotals;
    // Rejects events older than registration or stamped in the future, and detector events that
    // are not exactly one step.
    if (!(eventRealtimeMs < scanState.minElapsed
            || eventRealtimeMs > elapsedRealtimeMs
            || steps < 0L
            || (isDetector && steps != 1L))) {
      LastSample lastSample = (LastSample) scanState.lastSample;
      if (lastSample == null
              || eventRealtimeMs > lastSample.elapsedMs) {
        // Wall time of the event is now minus the event's age: with wall clock 10,000,000, elapsed
        // 50,000 and an event at 48,000, wallMs is 9,998,000.
        long wallMs = wallClockNow - (elapsedRealtimeMs - eventRealtimeMs);
        // For the drift check, take a previous sample at elapsed 40,000 and wall 9,990,000.
        // Against this event the wall delta is 8,000 and the elapsed delta is 8,000, a difference
        // of zero, so the event counts. A one-hour clock change gives 3,600,000 and is skipped.
        String id = timeZone.getID();
        // The new sample becomes the baseline even when it is not counted below, so counting
        // resumes from it.
        scanState.lastSample = new LastSample(eventRealtimeMs, wallMs, steps, id);
        // Samples after a time zone change or a wall clock jump are not counted.
        if (lastSample == null
                || (lastSample.zoneId.equals(timeZone.getID())
                && Math.abs(wallMs - lastSample.wallMs - (eventRealtimeMs - lastSample.elapsedMs)) <= 2000L)) {
          // The DayKey runs from local midnight of wallMs's day to the next local midnight. These
          // are the bounds queryRanges must receive to find the total.
          Calendar calendar = Calendar.getInstance(timeZone);
          calendar.setTimeInMillis(wallMs);
          calendar.set(11, 0);
          calendar.set(12, 0);
          calendar.set(13, 0);
          calendar.set(14, 0);
          long timeInMillis = calendar.getTimeInMillis();
          calendar.setTimeInMillis(wallMs);
          calendar.add(5, 1);
          calendar.set(11, 0);
          calendar.set(12, 0);
          calendar.set(13, 0);
          calendar.set(14, 0);
          long timeInMillis2 = calendar.getTimeInMillis();
          String id2 = timeZone.getID();
          DayKey key = new DayKey(
                  timeInMillis,
                  timeInMillis2,
                  id2);
          if (!isDetector) {
            // A step counter reports a running total; only the increase since
            // the previous sample of the same day is added.
            if (lastSample == null) {
              // The first counter sample only sets the baseline.
              return;
            }
            // If the baseline lies in another day, the increase across midnight is dropped rather
            // than split between the two days.
            if (timeInMillis > lastSample.wallMs || lastSample.wallMs >= timeInMillis2) {
              return;
            }
            // A lower running total, such as after a counter reset, is skipped, and that lower
            // value becomes the new baseline.
            if (steps < lastSample.steps) {
              return;
            }
            stepDelta = steps - lastSample.steps;
          } else {
            stepDelta = steps;
          }
          if (stepDelta != 0L) {
            Long l = (Long) dailyTotals.get(key);
            dailyTotals.put(key, Long.valueOf(stepDelta + (l == null ? 0L : l.longValue())));
            // At most seven days are kept; beyond that, the key that ListUtil.oldestKey picks from
            // the key set is removed.
            if (dailyTotals.size() > 7) {
              dailyTotals.remove(ListUtil.oldestKey(dailyTotals.keySet()));
            }
          }
        }
      }
    }
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
