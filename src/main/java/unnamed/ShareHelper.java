/*
 * Opens the system share sheet for text or files, the files as content links the app serves
 * (ShareFileProvider) and grants the target to read. Without an activity the sheet is started as a
 * new task from the application context. In result mode the sheet's answer is awaited by the
 * caller's pending result: the sheet reports the target the user picked (the flattened component
 * name) through a broadcast that answers the pending result. The sheet is opened for a result, so
 * its closing comes back to the activity; a sheet closed with no pick answers "".
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ShareHelper {
    /** The request code a result-mode sheet is opened with. */
    public static final int SHEET_REQUEST = 0x5873;

    /** The result-mode receiver still waiting for a pick. */
    private BroadcastReceiver waitingReceiver;

    public final Context context;
    public Activity activity;
    public final PendingResult pendingResult;

    public ShareHelper(Context context, Activity activity, PendingResult pendingResult) {
        this.context = context;
        this.activity = activity;
        this.pendingResult = pendingResult;
    }

    public void shareText(String text, String subject, boolean withResult) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        start(chooser(intent, withResult), withResult);
    }

    public void shareFiles(List paths, List mimeTypes, String text, String subject, boolean withResult) throws IOException {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object path : paths) {
            File file = new File((String) path);
            if (!file.exists()) {
                throw new IOException("File does not exist: " + path);
            }
            uris.add(ShareFileProvider.uriFor(context, file));
        }
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        String type = mimeTypes != null && mimeTypes.size() == 1 ? (String) mimeTypes.get(0) : "*/*";
        intent.setType(type);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(chooser(intent, withResult), withResult);
    }

    /** In result mode the sheet reports the pick to a receiver that answers the pending result. */
    private Intent chooser(Intent intent, boolean withResult) {
        if (!withResult) {
            return Intent.createChooser(intent, null);
        }
        String action = context.getPackageName() + ".SHARE_TARGET_CHOSEN";
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context received, Intent picked) {
                waitingReceiver = null;
                context.unregisterReceiver(this);
                ComponentName target = picked.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
                pendingResult.report(target == null ? null : target.flattenToString());
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(action));
        }
        waitingReceiver = receiver;
        PendingIntent sent = PendingIntent.getBroadcast(context, 0, new Intent(action).setPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return Intent.createChooser(intent, null, sent.getIntentSender());
    }

    /** The sheet closed: a result-mode share that no pick answered was dismissed. */
    public void sheetClosed() {
        BroadcastReceiver waiting = waitingReceiver;
        if (waiting != null) {
            waitingReceiver = null;
            context.unregisterReceiver(waiting);
            pendingResult.report("");
        }
    }

    private void start(Intent chooser, boolean withResult) {
        if (activity != null && withResult) {
            activity.startActivityForResult(chooser, SHEET_REQUEST);
        } else if (activity != null) {
            activity.startActivity(chooser);
        } else {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }
}
