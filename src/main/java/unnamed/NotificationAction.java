/*
 * Holds the parts of a notification action and, at construction, works out whether its icon is a
 * resource icon so that the resource id can be kept in iconResId. The public constructor supplies
 * a fixed drawable, an empty Bundle and true for both flags. The private constructor resolves the
 * icon type through Api28Helper on API 28 and up, and below that by calling getType reflectively,
 * falling back to -1 on any caught reflection failure.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.norvinex.yima_flutter.R;

import java.lang.reflect.InvocationTargetException;

/**
 * Notification action with a title, an intent, an icon and extras.
 */
public final class NotificationAction {
    public final PendingIntent actionIntent;
    public final CharSequence title;
    public IconCompat icon;
    public boolean remoteInputsAllowed;
    public final boolean showsUserInterface;
    public final Bundle extras;
    /**
     * Stays 0 unless the icon resolves to type 2.
     */
    public int iconResId;

    public NotificationAction(String title, PendingIntent actionIntent) {
        // Defaults are a fixed drawable icon, a new empty extras Bundle, and true for both
        // showsUserInterface and remoteInputsAllowed.
        this(IconCompat.c(R.drawable.common_full_open_on_phone), title, actionIntent, new Bundle(), true, true);
    }

    private NotificationAction(IconCompat icon, String title, PendingIntent actionIntent, Bundle extras, boolean showsUserInterface, boolean remoteInputsAllowed) {
        // Set to true first, then overwritten by the argument at the end of the constructor.
        this.remoteInputsAllowed = true;
        this.icon = icon;
        if (icon != null) {
            // Resolve the icon type; a resource icon (type 2) also records its id.
            int type = icon.a;
            // Only a stored type of -1 is looked up from iconObject; any other stored value is
            // used as it is.
            if (type == -1) {
                Object iconObject = icon.b;
                if (Build.VERSION.SDK_INT >= 28) {
                    type = Api28Helper.getIconType(iconObject);
                } else {
                    try {
                        // Reflective call with no arguments; each of the three caught failures
                        // leaves type at -1, so iconResId stays 0.
                        type = (Integer) iconObject.getClass().getMethod("getType", null).invoke(iconObject, null);
                    } catch (IllegalAccessException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                        type = -1;
                    } catch (InvocationTargetException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                        type = -1;
                    } catch (NoSuchMethodException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                        type = -1;
                    }
                }
            }
            if (type == 2) {
                this.iconResId = icon.d();
            }
        }
        // The title goes through NotificationBuilder.text before it is stored as a CharSequence.
        this.title = NotificationBuilder.text(title);
        this.actionIntent = actionIntent;
        this.extras = extras;
        this.showsUserInterface = showsUserInterface;
        this.remoteInputsAllowed = remoteInputsAllowed;
    }
}
