/*
 * Stand-in for the Flutter engine's host activity (the host is not served by any registry):
 * the base class MainActivity extends. Once created it plays the engine: it is the binary
 * messenger that channels are opened on, and it calls configureFlutterEngine so the app can
 * open its channels, as the engine does when it starts. Plugins' permission-result listeners
 * are handed every permission result, as the engine's activity binding does.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseActivity extends Activity implements MessageChannelHost {
    /** The handlers of the binary message channels, by channel name. */
    public final Map<String, BinaryMessageHandler> messageHandlers = new HashMap<>();
    public final List<PermissionResultListener> permissionListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine(this);
    }

    /** Called once the engine runs, with its messenger; the app opens its channels here. */
    public void configureFlutterEngine(MessageChannelHost messenger) {
    }

    public void addRequestPermissionsResultListener(PermissionResultListener listener) {
        permissionListeners.add(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (PermissionResultListener listener : new ArrayList<>(permissionListeners)) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** A message for the Dart side: without a Dart engine it is logged and gets no reply. */
    @Override
    public void send(String channel, ByteBuffer message, BinaryReplyHandler callback) {
        Log.i("BaseActivity", "message on " + channel);
        if (callback != null) {
            callback.onReply(null);
        }
    }

    @Override
    public void setHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            messageHandlers.remove(channel);
        } else {
            messageHandlers.put(channel, handler);
        }
    }

    @Override
    public void setHandlerOnQueue(String channel, BinaryMessageHandler handler, TaskQueueHandle taskQueue) {
        setHandler(channel, handler);
    }
}
