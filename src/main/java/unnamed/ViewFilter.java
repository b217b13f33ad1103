/*
 * Tells whether a view is one of those looked for.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {
    boolean matches(View view);
}
