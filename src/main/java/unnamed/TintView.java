/*
 * A view whose background can be tinted through a SchedulerBridge in its tint role.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class TintView extends View {
    public TintView(Context context) {
        super(context);
    }
}
