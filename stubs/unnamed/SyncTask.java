/*
 * Stand-in for the lefu scale SDK's device-log save (the SDK is not served by any registry): the
 * coroutine block that saves a log NotifyHandler collected. The text goes to a file in the
 * ProtocolManager's logFolder, named after the device name, address and extra data, and the
 * manager's progress callback then gets the file path, or null when it could not be written.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SyncTask implements Function2<Object, Continuation<? super Object>, Object> {
    public final String deviceName;
    public final String address;
    public final String extra;
    public final String content;
    public final ConnectionHolder holder;

    public SyncTask(String deviceName, String address, String extra, String content, ConnectionHolder holder, Continuation continuation) {
        this.deviceName = deviceName;
        this.address = address;
        this.extra = extra;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        ProtocolManager manager = (ProtocolManager) holder.value;
        String path = null;
        if (manager.logFolder != null) {
            File folder = new File(manager.logFolder);
            folder.mkdirs();
            String fileName = (deviceName + "_" + address.replace(":", "") + "_" + extra + "_"
                    + System.currentTimeMillis() + ".txt").replace('/', '_');
            File file = new File(folder, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
                path = file.getAbsolutePath();
            } catch (Exception e) {
                Logger2.log("syncLog save failed " + e.getMessage());
            }
        }
        String savedPath = path;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (manager.progressCallback != null) {
                manager.progressCallback.onFinish(savedPath);
            }
        });
        return Unit.INSTANCE;
    }
}
