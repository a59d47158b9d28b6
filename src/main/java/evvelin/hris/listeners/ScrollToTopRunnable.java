package evvelin.hris.listeners;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Every type scrolls to the top without animation. Type only names the screen that posted it:
 * 0 EmployeeFilterFragment, 1 EmployeeSearchFragment, any other value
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
            recyclerView.scrollToPosition(0);
        } else if (type != 1) {
            RecyclerView recyclerView2 = this.recyclerView;
            recyclerView2.scrollToPosition(0);
        } else {
            RecyclerView recyclerView3 = this.recyclerView;
            recyclerView3.scrollToPosition(0);
        }
    }
}
