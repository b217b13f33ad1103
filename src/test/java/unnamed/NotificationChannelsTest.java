/*
 * Checks that the realtime notification channel is created with its fixed id and low importance,
 * and that hideBadge turns off its badge.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationChannelsTest {
  @Test
  public void realtimeChannelIsLowImportanceWithoutBadge() {
    NotificationChannel channel = NotificationChannels.createRealtimeChannel();
    NotificationChannels.hideBadge(channel);
    assertEquals("yima_ring_realtime_connection", channel.getId());
    assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
    assertFalse(channel.canShowBadge());
  }
}
