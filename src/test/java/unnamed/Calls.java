package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norvinex.yima_flutter.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Test helper: plays the Dart side of one channel call and keeps its answer. */
public class Calls implements MethodResult {
  public boolean answered;
  public Object value;
  public String code;
  public boolean notImplemented;

  /** Launches MainActivity, which registers every channel. */
  public static ActivityController<MainActivity> launch() {
    return Robolectric.buildActivity(MainActivity.class).setup();
  }

  /** Sends method with the given key, value pairs (none: null arguments) to com.norvinex.agent/channel. */
  public static Calls call(String channel, String method, Object... keyValues) {
    Map<String, Object> args = null;
    if (keyValues.length > 0) {
      args = new LinkedHashMap<>();
      for (int i = 0; i < keyValues.length; i += 2) {
        args.put((String) keyValues[i], keyValues[i + 1]);
      }
    }
    Calls answer = new Calls();
    MethodChannelHolder.find("com.norvinex.agent/" + channel).dispatch(new MultiPurposeHolder(0, method, args), answer);
    shadowOf(Looper.getMainLooper()).idle();
    return answer;
  }

  /** Today at hour:00, in a zone (made the default) where it is now early afternoon. */
  public static Calendar todayAtInAfternoonZone(int hour) {
    int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
    TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 14 - utcHour)));
    Calendar day = Calendar.getInstance();
    day.set(Calendar.HOUR_OF_DAY, hour);
    day.set(Calendar.MINUTE, 0);
    day.set(Calendar.SECOND, 0);
    day.set(Calendar.MILLISECOND, 0);
    return day;
  }

  /** Lets other threads work for 10 ms, then runs what they posted to the main looper. */
  public static void idle() throws InterruptedException {
    Thread.sleep(10);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Waits up to 5 s for an answer that comes from another thread through the main looper. */
  public Calls await() throws InterruptedException {
    for (int i = 0; i < 500 && !answered; i++) {
      idle();
    }
    return this;
  }

  @Override
  public void success(Object result) {
    answered = true;
    value = result;
  }

  @Override
  public void error(String errorCode, String errorMessage, Object errorDetails) {
    answered = true;
    code = errorCode;
  }

  @Override
  public void notImplemented() {
    answered = true;
    notImplemented = true;
  }

  /** Listens on the event channel of that full name and keeps the events it sends. */
  public static List<Object> listen(String channel) {
    List<Object> events = Collections.synchronizedList(new ArrayList<>());
    MethodChannelHolder.find(channel).listen(new CallbackSlot() {
      @Override
      public void success(Object event) {
        events.add(event);
      }

      @Override
      public void runCallback(String errorCode, String errorMessage, Object errorDetails) {
        events.add(errorCode);
      }

      @Override
      public void endOfStream() {
      }
    });
    return events;
  }
}
