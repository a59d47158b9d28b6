/*
 * Shows an end-of-list toast when a people search list comes to rest at its bottom and the adapter
 * reports that no more results remain. The toast is stored on the fragment, so each new one
 * replaces the previous one instead of queueing behind it.
 */
package evvelin.hris.listeners;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.attachment.pdf.EmployeeListAdapter;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;

public final class PeopleSearchScrollListener extends RecyclerView.OnScrollListener {
    public final PeopleSearchFragment fragment;

    public final RecyclerView recyclerView;

    public PeopleSearchScrollListener(
            PeopleSearchFragment peopleSearchFragment,
            RecyclerView recyclerView
    ) {
        super();
        this.fragment = peopleSearchFragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(1) being false means the bottom is reached.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The adapter is read from the stored RecyclerView, not from the callback argument.
            // Adapters of any other type never trigger the toast.
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            if (adapter instanceof EmployeeListAdapter && ((EmployeeListAdapter) adapter).isEndReached) {
                // Cancelling the previous toast first stops repeated flings at the bottom from
                // stacking messages.
                Toast toast = this.fragment.toast;
                if (toast != null) {
                    toast.cancel();
                }
                this.fragment.toast = Toast.makeText(this.fragment.getContext(), R.string.end_of_list, Toast.LENGTH_SHORT);
                this.fragment.toast.show();
            }
        }
    }
}
