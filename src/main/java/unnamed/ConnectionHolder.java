/*
 * A kind and a value, with a meaning per kind. The shared instance is a stand-in for the lefu
 * scale SDK's send helper (the SDK is not served by any registry): its value is the
 * PluginController that writes to the session's device, service and characteristic, and it
 * writes packet lists and the system time through it. Kind 14 follows the packets of a Dorre
 * history sync (a failed send is a failed connection for the session's listener); kind 22 carries
 * the ProtocolManager to a device-log save. Kind 18 answers the Flutter mouse-cursor channel
 * (activateSystemCursor needs nothing on Android). Kind 19 is an image source over the
 * ImageReader it holds. For the Flutter view, renderView is the view that draws.
 */
package unnamed;

import android.media.ImageReader;
import android.view.Surface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class ConnectionHolder implements ResultCallback2, MethodCallHandler, ImageSource {
    public static ConnectionHolder instance;

    public final int kind;
    public final Object value;
    /** value under the names the scale code reads it by; like it, fixed at construction. */
    public final Object params;
    public final Object controller;
    public Object renderView;

    public ConnectionHolder(int kind, Object value) {
        this.kind = kind;
        this.value = kind == 19 ? new ImageReaderImpl((ImageReader) value) : value;
        this.params = this.value;
        this.controller = this.value;
    }

    /** getInstance under the name ConnectableDevice calls it by. */
    public static ConnectionHolder obtain() {
        return getInstance();
    }

    public static synchronized ConnectionHolder getInstance() {
        if (instance == null) {
            instance = new ConnectionHolder(0, new PluginController(null, null, null, null, 0));
        }
        return instance;
    }

    /** Writes the byte[] packets one after another; the callback hears the last write's result. */
    public void sendPacketList(ArrayList packets, ResultCallback2 callback) {
        PluginController controller = (PluginController) value;
        if (packets == null || packets.isEmpty()) {
            if (callback != null) {
                callback.onResult(ConnectionState.PP_SEND_SUCCESS);
            }
            return;
        }
        for (int i = 0; i < packets.size(); i++) {
            controller.sendBleMessage((byte[]) packets.get(i), i == packets.size() - 1 ? callback : null);
        }
    }

    /** sendPacketList under the name DeviceCommands calls it by. */
    public void sendPackets(ArrayList packets, ResultCallback2 callback) {
        sendPacketList(packets, callback);
    }

    /** "F1" and the local year (low byte), month, day, hour, minute and second, one byte each. */
    public void sendSystemTime(ResultCallback2 callback) {
        String[] fields = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss", Locale.US).format(new Date()).split("/");
        StringBuilder hex = new StringBuilder("F1");
        for (String field : fields) {
            hex.append(ByteUtil.toHexPair(Integer.parseInt(field)));
        }
        ((PluginController) value).sendBleMessage(ByteUtils.hexToBytes(hex.toString()), callback);
    }

    @Override
    public void onResult(ConnectionState state) {
        if (kind == 14 && state != ConnectionState.PP_SEND_SUCCESS) {
            ScaleSyncDelegate session = (ScaleSyncDelegate) value;
            if (session.updateCallback != null) {
                session.updateCallback.onStateChanged(BleError.PPBleWorkStateConnectFailed, session.currentDevice);
            }
        }
    }

    @Override
    public void onMethodCall(MultiPurposeHolder call, MethodResult result) {
        if ("activateSystemCursor".equals(call.primary)) {
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public Surface getSurface() {
        return ((ImageReaderImpl) value).getSurface();
    }

    @Override
    public void setListener(ImageListener listener, Executor executor) {
        ((ImageReaderImpl) value).setListener(listener, executor);
    }

    @Override
    public CameraImage acquireLatestImage() {
        return ((ImageReaderImpl) value).acquireLatestImage();
    }
}
