/*
 * Account profile data that crosses process boundaries as a Parcel: a token, names, a photo URL
 * and two PersonInfo values. writeToParcel writes each field under a fixed numeric id inside an
 * object header, and CREATOR rebuilds instances on the reading side. Its reader must use the same
 * ids for the fields to line up.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableAccountInfo extends SafeParcelableBase {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableAccountInfo> CREATOR = new AccountInfoCreator(17);
    public final String token;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final String photoUrl;
    public final PersonInfo primaryInfo;
    public final PersonInfo secondaryInfo;

    public ParcelableAccountInfo(String token, String displayName, String givenName, String familyName, String photoUrl, PersonInfo primaryInfo, PersonInfo secondaryInfo) {
        this.token = token;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
        this.primaryInfo = primaryInfo;
        this.secondaryInfo = secondaryInfo;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader after the last field, so
        // the header can record the total length written.
        int beginPos = ParcelWriter.beginObjectHeader(20293, parcel);
        // Ids 1 to 7 tag each field; changing one breaks reading of parcels written with the old
        // ids.
        ParcelWriter.writeString(parcel, 1, this.token);
        ParcelWriter.writeString(parcel, 2, this.displayName);
        ParcelWriter.writeString(parcel, 3, this.givenName);
        ParcelWriter.writeString(parcel, 4, this.familyName);
        ParcelWriter.writeString(parcel, 5, this.photoUrl);
        ParcelWriter.writeParcelable(parcel, 6, this.primaryInfo, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.secondaryInfo, flags);
        ParcelWriter.finishObjectHeader(beginPos, parcel);
    }
}
