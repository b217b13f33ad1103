/*
 * Base of the parcelables that ParcelWriter writes field by field; they carry no file
 * descriptors.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
