/*
 * A list adapter over a data set that can change or become invalid; dataValid says whether its
 * rows may be shown. AdapterChangeObserver keeps it in step with the data set.
 */
package unnamed;

import android.widget.BaseAdapter;

public abstract class DataAdapter extends BaseAdapter {
    public boolean dataValid;
}
