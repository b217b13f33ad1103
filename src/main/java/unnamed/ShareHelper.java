/*
 * Opens the system share sheet for text or files. Without an activity the sheet is started as a
 * new task from the application context. In result mode the sheet's answer is awaited by the
 * caller's pending result, so nothing is answered here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ShareHelper {
    public final Context context;
    public Activity activity;

    public ShareHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void shareText(String text, String subject, boolean withResult) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        start(Intent.createChooser(intent, null));
    }

    public void shareFiles(List paths, List mimeTypes, String text, String subject, boolean withResult) throws IOException {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object path : paths) {
            File file = new File((String) path);
            if (!file.exists()) {
                throw new IOException("File does not exist: " + path);
            }
            uris.add(Uri.fromFile(file));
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
        start(Intent.createChooser(intent, null));
    }

    private void start(Intent chooser) {
        if (activity != null) {
            activity.startActivity(chooser);
        } else {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }
}
