/*
 * Orders Scope objects by their h values with compareTo, like ScopeComparator but without a shared
 * instance.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeSortComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        Scope scope = (Scope)first;
        Scope otherScope = (Scope)second;
        return scope.h.compareTo(otherScope.h);
    }
}
