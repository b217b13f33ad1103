package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ScaleBridgeTest.ice;
import static unnamed.ScaleBridgeTest.map;
import static unnamed.ScaleBridgeTest.torre;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scale's settings, reads, user profiles and log, each answered from what the scale holds. */
@RunWith(RobolectricTestRunner.class)
public class ScaleSettingsTest {
  static Map<String, Object> user() {
    Map<String, Object> user = new HashMap<>(Map.of("userId", "u1", "memberId", "m1", "userName", "Ann", "age", 30,
        "userHeight", 170, "sex", 1, "weightKg", 65.5, "targetWeight", 60.0));
    user.put("users", List.of(new HashMap<>(user)));
    return user;
  }

  @Test
  public void iceLockAndDisplayAnswerFromTheScale() {
    ScaleRig rig = ScaleRig.connected(ice("C0:10:20:30:40:20"));
    assertEquals(true, map(rig.call("setLock", "lock", true)).get("success"));
    assertEquals(1, rig.scale.lock);
    assertEquals(true, map(rig.call("setDisplayMode", "on", false)).get("success"));
    assertEquals(0, rig.scale.display);
    // One state frame carries both: each read answers with its own byte.
    assertEquals(0, map(rig.call("readDisplayMode")).get("value"));
    assertEquals(1, map(rig.call("readLockState")).get("value"));
  }

  @Test
  public void torreSettingsAreTakenAndReadBack() {
    ScaleRig rig = ScaleRig.connected(torre("C0:10:20:30:40:21"));
    rig.scale.unit = 2;
    rig.scale.options = 1;
    assertEquals(true, map(rig.call("setLock", "lock", false)).get("success"));
    assertEquals(1, rig.scale.lock);
    assertEquals(true, map(rig.call("setDisplayMode", "on", false)).get("success"));
    assertEquals(1, map(rig.call("readDisplayMode")).get("value"));
    assertEquals(true, map(rig.call("setSwitch", "open", true)).get("success"));
    assertEquals(true, map(rig.call("readSwitchState")).get("open"));
    assertEquals(2, map(rig.call("readUserSettings")).get("value"));
    assertEquals(1, map(rig.call("readDeviceOptions")).get("value"));
    assertEquals("{\"unit\":2,\"lock\":1,\"display\":1,\"users\":[]}", map(rig.call("queryDeviceConfig")).get("config"));
    assertEquals(true, rig.call("setDeviceMode"));
    assertEquals(true, rig.callWith("setGoal", user()));
    assertEquals(true, rig.callWith("sendReminder", user()));
  }

  @Test
  public void torreUserCommandsReachTheScale() {
    ScaleDeviceStandIn scale = torre("C0:10:20:30:40:22");
    scale.records.add(new ScaleDeviceStandIn.Record(6550, 1717236000L, 0, 5120));
    ScaleRig rig = ScaleRig.connected(scale);
    assertEquals(true, map(rig.callWith("startUserMeasure", user())).get("success"));
    assertTrue(scale.written.contains("2400"));
    assertEquals(true, map(rig.callWith("setUserInfos", user())).get("success"));
    assertEquals(List.of("{\"targetWeight\":60.0,\"idealWeight\":0.0}"), scale.users);
    assertEquals(true, map(rig.callWith("setBodyInfo", user())).get("success"));
    assertEquals(true, map(rig.callWith("setUserInfo", user())).get("success"));
    assertEquals(1, scale.profiles.size());
    assertEquals(1, map(rig.call("readProfile")).get("value"));
    assertEquals(1, map(rig.call("readDeviceRecord")).get("count"));
    Map record = (Map) ((List) ScaleBridgeTest.events(rig, "history").get(0).get("history")).get(0);
    assertEquals(6550, record.get("weight"));
    assertEquals(5120L, record.get("impedance"));
  }

  @Test
  public void deviceLogIsSavedIntoTheFolder() throws Exception {
    String folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logs").getPath();
    for (ScaleDeviceStandIn scale : List.of(ice("C0:10:20:30:40:23"), torre("C0:10:20:30:40:24"))) {
      ScaleRig rig = ScaleRig.connected(scale);
      rig.call("readLockState");
      Map answer = map(rig.call("syncDeviceLog", "logFolder", folder));
      assertEquals(true, answer.get("success"));
      String log = Files.readString(new File((String) answer.get("message")).toPath());
      assertTrue(log, log.contains(scale.ice ? "FDA000000000000000005D" : "07020200"));
    }
  }
}
