/*
 * Observer for a people search screen, with kind choosing the action. Kind 0 shows a user count in
 * parentheses in the user_count view. Any other kind refreshes the search when it receives true.
 */
package evvelin.hris.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.Locale;

public final class PeopleSearchObserver implements Observer {
    public final int kind;
    public final PeopleSearchFragment fragment;

    public PeopleSearchObserver(
            PeopleSearchFragment peopleSearchFragment,
            int i
    ) {
        super();
        this.kind = i;
        this.fragment = peopleSearchFragment;
    }

    @Override
    public final void onChanged(Object p) {
        switch (kind) {
            case 0: {
                PeopleSearchFragment searchFragment = this.fragment;
                Long userCount = (Long) p;
                View view = searchFragment.getView();
                long count = userCount;
                // Nothing is written when the fragment has no view, so a count delivered then is
                // dropped.
                if (view != null) {
                    TextView textView = (TextView) view.findViewById(R.id.user_count);
                    HeapInternal.suppress_android_widget_TextView_setText(textView,
                            String.format(Locale.getDefault(), "(%d)", Long.valueOf(count)));
                }
                return;
            }
            default: {
                PeopleSearchFragment searchFragment = this.fragment;
                Boolean refreshPage = (Boolean) p;
                // showNoResults runs before refreshSearch; a false flag does nothing.
                if (refreshPage) {
                    searchFragment.showNoResults();
                    searchFragment.refreshSearch();
                }
                return;
            }
        }
    }
}
