/*
 * Mirrors data-set events onto an adapter. It updates the dataValid flag before notifying, so
 * observers already see the new state.
 */
package unnamed;

import android.database.DataSetObserver;

public final class AdapterChangeObserver extends DataSetObserver {
    public final DataAdapter adapter;

    public AdapterChangeObserver(DataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged() {
        this.adapter.dataValid = true;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onInvalidated() {
        this.adapter.dataValid = false;
        this.adapter.notifyDataSetInvalidated();
    }
}
