/*
 * One attachment of a ScanResultBundle. It carries no fields of its own, so it is written as an empty
 * field structure.
 */
package unnamed;

import android.os.Parcel;

public final class ResultAttachment extends ParcelableBase {
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishHeader(ParcelWriter.beginHeader(20293, parcel), parcel);
    }
}
