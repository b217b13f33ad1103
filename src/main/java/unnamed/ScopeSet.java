/*
 * The scopes a sign-in asks for, by kind; kind 0, the default, asks for none beyond the account's
 * basic profile.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public final class ScopeSet {
    public final int kind;
    public final Set<Scope> scopes = new HashSet<>();

    public ScopeSet(int kind) {
        this.kind = kind;
    }
}
