/*
 * Stand-in for the phone's share sheet and its user (the host): when the app has just opened the
 * system chooser, the user picks a target app, and the sheet reports the pick back to the app as
 * Android does, through the chooser's IntentSender with the chosen component as an extra. Told to,
 * the user closes the next sheet instead, and a sheet opened for a result comes back cancelled.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;

public final class ShareSheet {
    /** The app the user picks on the sheet: the phone's messaging app. */
    public static final ComponentName TARGET = new ComponentName("com.android.messaging", "com.android.messaging.ShareActivity");

    /** The host calls this after each Dart call: picks TARGET on each chooser the app opened. */
    public static void answer(Activity activity) {
        answer(activity, false);
    }

    /** As answer, but with close set the first chooser is closed unpicked; true if one was. */
    public static boolean answer(Activity activity, boolean close) {
        boolean closed = false;
        Intent opened;
        while ((opened = shadowOf(activity).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CHOOSER.equals(opened.getAction()) && close && !closed) {
                closed = true;
                if (sender(opened) != null) {
                    shadowOf(activity).receiveResult(opened, Activity.RESULT_CANCELED, null);
                }
            } else if (Intent.ACTION_CHOOSER.equals(opened.getAction())) {
                pick(activity, opened);
            }
        }
        shadowOf(activity.getMainLooper()).idle();
        return closed;
    }

    /** The sender a result-mode chooser reports through; null for a plain one. */
    static IntentSender sender(Intent opened) {
        IntentSender report = opened.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER);
        if (report == null) {
            // Android 15 keeps the sender under a newer name; the pick still comes as the component.
            report = opened.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        }
        return report;
    }

    static void pick(Activity activity, Intent opened) {
        IntentSender report = sender(opened);
        try {
            if (report != null) {
                report.sendIntent(activity, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, TARGET), null, null);
            }
        } catch (IntentSender.SendIntentException e) {
            // The app cancelled its sender, so nothing waits for the pick.
        }
    }
}
