/*
 * Click listener on the people screen that opens the people search with null as first argument and
 * the fragment's all label, choosing the last flag by kind.
 */
package evvelin.hris.listeners;

import android.view.View;

import com.ralrolor.evvelin.hris.fragment.PeopleFragment;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.Objects;

public final class PeopleClickListener implements View.OnClickListener {
    // 0 opens the search with false, any other value with true.
    public final int kind;
    public final PeopleFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PeopleFragment fragment = this.fragment;
                // Fails fast with NullPointerException if the listener was built with a null
                // fragment, before the click is reported.
                Objects.requireNonNull(fragment);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                fragment.openSearchPeople(null, fragment.getAllLabel(), false);
                return;
            }
            default: {
                PeopleFragment fragment = this.fragment;
                Objects.requireNonNull(fragment);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Identical to kind 0 except the last argument is true.
                fragment.openSearchPeople(null, fragment.getAllLabel(), true);
                return;
            }
        }
    }

    public PeopleClickListener(PeopleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
