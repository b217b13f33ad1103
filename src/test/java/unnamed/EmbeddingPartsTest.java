/*
 * Covers platform glue that needs no network or device: reading WindowInsets through a bitmask of
 * inset types, toggling the light status bar, round-tripping two Parcelables through one parcel,
 * answering webview client certificate requests over a message channel, wrapping replies, and
 * purging old queued events by age. The channel tests capture what is sent by pointing a
 * PluginBridge delegate at a local array. Each reply can then be read as soon as the dispatch call
 * returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Parcel;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Window insets and status bar, parcel framing and the webview channel replies. */
@RunWith(RobolectricTestRunner.class)
public class EmbeddingPartsTest {
  @Test
  public void insetTypeBitsMapToPlatformTypes() {
    // Status bars get 50 on top and navigation bars 100 at the bottom, with 120 when visibility is
    // ignored, so each query shows which source it read.
    WindowInsets platform = new WindowInsets.Builder()
        .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 50, 0, 0))
        .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 100))
        .setInsetsIgnoringVisibility(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 120))
        .setVisible(WindowInsets.Type.statusBars(), true)
        .setVisible(WindowInsets.Type.ime(), false)
        .build();
    Api30WindowInsets insets = new Api30WindowInsets(null, platform);
    // Bit 1 selects only the status bars, so the bottom stays 0.
    PacketData status = insets.getInsets(1);
    assertEquals(50, status.top);
    assertEquals(0, status.bottom);
    // Bits 1 | 2 add the navigation bars, which combine as 50 on top and 100 below.
    PacketData bars = insets.getInsets(1 | 2);
    assertEquals(50, bars.top);
    assertEquals(100, bars.bottom);
    // Ignoring visibility reads the 120 set separately for navigation bars.
    assertEquals(120, insets.getInsetsIgnoringVisibility(2).bottom);
    assertTrue(insets.isVisible(1));
    // Bit 8 reads back as not visible.
    assertFalse(insets.isVisible(8));
  }

  @Test
  public void lightStatusBarTogglesOnlyItsBit() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Window window = activity.getWindow();
    View decor = window.getDecorView();
    // Layout-stable is set first to show that the light flag is added beside it rather than
    // replacing it.
    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    // Translucent status is set first so that its removal can be seen.
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    WindowLightStatusBar bar = new WindowLightStatusBar(window);
    bar.setLightStatusBar(true);
    int flags = window.getAttributes().flags;
    // A light status bar clears the translucent flag and asks to draw the system bar backgrounds.
    assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    assertTrue((flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
    assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
    bar.setLightStatusBar(false);
    // Turning it off clears only the light bit and leaves layout-stable.
    assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decor.getSystemUiVisibility());
  }

  @Test
  public void parcelablesRoundTripThroughTheirCreators() {
    Parcel parcel = Parcel.obtain();
    // All three objects go into one parcel in order, so each creator must read exactly what its
    // writer wrote.
    new ParcelableIntBoolean(42, true).writeToParcel(parcel, 0);
    // A null item list is written and must come back as null, not as an empty list.
    new TaggedStringList("label", null).writeToParcel(parcel, 0);
    new TaggedStringList("x", new ArrayList(Arrays.asList("a", "b"))).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    ParcelableIntBoolean read = ParcelableIntBoolean.CREATOR.createFromParcel(parcel);
    assertEquals(42, read.number);
    assertTrue(read.enabled);
    TaggedStringList noList = TaggedStringList.CREATOR.createFromParcel(parcel);
    assertEquals("label", noList.label);
    assertNull(noList.items);
    TaggedStringList list = TaggedStringList.CREATOR.createFromParcel(parcel);
    assertEquals(Arrays.asList("a", "b"), list.items);
    assertEquals("x", list.label);
    // Reading stopped exactly at the end of the data, so no field was left unread.
    assertEquals(parcel.dataSize(), parcel.dataPosition());
    parcel.recycle();
  }

  /**
   * The request records which of its three answers was called.
   */
  static final class Request extends ClientCertRequest {
    String action;

    @Override public String[] getKeyTypes() { return null; }
    @Override public Principal[] getPrincipals() { return null; }
    @Override public String getHost() { return "h"; }
    @Override public int getPort() { return 443; }
    @Override public void proceed(PrivateKey privateKey, X509Certificate[] chain) { action = "proceed"; }
    @Override public void ignore() { action = "ignore"; }
    @Override public void cancel() { action = "cancel"; }
  }

  private static final ClientCertRequestApi API = new ClientCertRequestApi(new ApiHolder.Registrar(null));

  /**
   * Dispatches one message and returns the reply the bridge captured; the responder's number
   * chooses which request method it calls.
   */
  private static List reply(ClientCertResponder responder, List message) {
    Object[] sent = new Object[1];
    PluginBridge bridge = new PluginBridge();
    bridge.delegate = (MessageChannel.Reply) value -> sent[0] = value;
    responder.dispatch(message, bridge);
    return (List) sent[0];
  }

  @Test
  public void clientCertRequestsAreAnsweredOnce() {
    Request request = new Request();
    // Responder 0 cancels the request and replies with a one-element list holding null.
    assertEquals(Arrays.asList((Object) null), reply(new ClientCertResponder(API, 0), Arrays.asList(request)));
    assertEquals("cancel", request.action);
    // Responder 1 ignores the request.
    reply(new ClientCertResponder(API, 1), Arrays.asList(request));
    assertEquals("ignore", request.action);
    // A certificate list holding something else fails inside and comes back as an error triple.
    PrivateKey key = new PrivateKey() {
      @Override public String getAlgorithm() { return "RSA"; }
      @Override public String getFormat() { return null; }
      @Override public byte[] getEncoded() { return null; }
    };
    // Responder 2 tries to proceed with the key and a chain; the string in the list cannot be
    // stored as a certificate, so an ArrayStoreException is thrown.
    List error = reply(new ClientCertResponder(API, 2), Arrays.asList(request, key, Arrays.asList("not a cert")));
    assertEquals(3, error.size());
    // The error triple starts with the exception's simple class name.
    assertEquals("ArrayStoreException", error.get(0));
    // Proceed never ran, so the action is still the earlier ignore.
    assertEquals("ignore", request.action);
  }

  @Test
  public void replyHandlerPrependsValuesOrWrapsErrors() {
    List[] sent = new List[1];
    PluginBridge bridge = new PluginBridge();
    bridge.delegate = (MessageChannel.Reply) value -> sent[0] = (List) value;
    ArrayList replies = new ArrayList(Arrays.asList("tail"));
    // The handler is given the list that becomes the reply.
    ReplyChannelHandler handler = new ReplyChannelHandler(replies, bridge, 0);
    // Success puts the value at the front of the given list and sends the whole list.
    handler.replySuccess("ok");
    assertEquals(Arrays.asList("ok", "tail"), sent[0]);
    handler.replyError(new KeyedException("code", "message", "details"));
    // An error sends the exception's code, message and details instead of the list.
    assertEquals(Arrays.asList("code", "message", "details"), sent[0]);
    // The list still holds "ok" and "tail", because the error left it alone.
    assertEquals(2, replies.size());
  }

  @Test
  public void oldQueuedEventsArePurgedByRetention() {
    // The clock always reads 100000 and retention is 60000, so the cutoff is 40000.
    EventDatabase events = new EventDatabase(org.robolectric.RuntimeEnvironment.getApplication(), "events.db",
        () -> 100_000L, new EventDatabase.Config(60_000L));
    android.database.sqlite.SQLiteDatabase db = events.getDatabase();
    // Two rows fall before the cutoff, one sits exactly on it and one comes after.
    for (long ts : new long[] {10_000L, 39_999L, 40_000L, 90_000L}) {
      android.content.ContentValues row = new android.content.ContentValues();
      row.put("timestamp_ms", ts);
      db.insert("events", null, row);
    }
    // Rows at 10000 and 39999 are deleted; the row at 40000 is kept, so a row exactly at the
    // cutoff survives.
    assertEquals(2, new WebSettingsWrapper(events).execute());
    assertEquals(2, android.database.DatabaseUtils.queryNumEntries(db, "events"));
    // A second purge finds nothing older and returns 0.
    assertEquals(0, new WebSettingsWrapper(events).execute());
  }
}
