package modules.core.app.candidate.handlers;

import android.widget.ScrollView;

import com.ralrolor.evvelin.R;

/**
 * Scrolls the submit screen to the "choose a recommendation" error.
 */
public final class ScrollRunnable implements Runnable {
    private final ScrollView scrollView;

    public ScrollRunnable(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, scrollView.findViewById(R.id.error_view_recommendation).getTop());
    }
}
