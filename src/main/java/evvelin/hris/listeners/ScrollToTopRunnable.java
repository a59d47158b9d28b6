package evvelin.hris.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.evvelin.hris.fragment.EmployeeFilterFragment;
import com.ralrolor.evvelin.hris.fragment.EmployeeSearchFragment;
import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;

/**
 * Every type scrolls to the top without animation. Type only picks which fragment class is
 * referenced: 0 EmployeeFilterFragment, 1 EmployeeSearchFragment, any other value
 * PeopleSearchFragment.
 */
public final class ScrollToTopRunnable implements Runnable {
    public final int type;
    public final RecyclerView recyclerView;

    public ScrollToTopRunnable(RecyclerView recyclerView, int type) {
        this.type = type;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int type = this.type;
        if (type == 0) {
            RecyclerView recyclerView = this.recyclerView;
            EmployeeFilterFragment.Companion companion = EmployeeFilterFragment.Companion;
            recyclerView.scrollToPosition(0);
        } else if (type != 1) {
            RecyclerView recyclerView2 = this.recyclerView;
            int initialPage = PeopleSearchFragment.INITIAL_PAGE;
            recyclerView2.scrollToPosition(0);
        } else {
            RecyclerView recyclerView3 = this.recyclerView;
            EmployeeSearchFragment.Companion companion2 = EmployeeSearchFragment.Companion;
            recyclerView3.scrollToPosition(0);
        }
    }
}
