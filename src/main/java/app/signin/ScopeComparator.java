/*
 * Orders Google sign-in Scope objects by comparing their h values with compareTo, and offers one
 * shared INSTANCE. Arguments that are not Scope objects throw ClassCastException.
 */
package app.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override
    public final int compare(Object first, Object second) {
        Scope scope = (Scope)first;
        Scope otherScope = (Scope)second;
        Parcelable.Creator<GoogleSignInAccount> CREATOR = GoogleSignInAccount.CREATOR;
        return scope.h.compareTo(otherScope.h);
    }
}
