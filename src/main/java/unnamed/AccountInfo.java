/*
 * Carries an Android Account, a Google sign-in account and two int values, and serializes them
 * into a Parcel as numbered fields 1 to 4 inside one object header. Reading back goes through the
 * shared CREATOR.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountInfo
extends ParcelableBase {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new ParcelCreator(5);
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int flags;
    public final int version;

    public AccountInfo(int version, Account account, int flags, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.flags = flags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int writeFlags) {
        // The position returned here must be handed back to finishObjectHeader after the last
        // field. Fields are written in id order: version (1), account (2), flags (3),
        // signInAccount (4). Each int is preceded by a header whose size 4 matches the four bytes
        // writeInt adds.
        int headerPosition = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.account, writeFlags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, writeFlags);
        ParcelWriter.finishObjectHeader(headerPosition, parcel);
    }
}
