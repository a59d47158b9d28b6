package screen;

import androidx.viewpager.widget.ViewPager;

import com.ralrolor.evvelin.search.activity.SearchActivity;

/**
 * Re-applies the current search text to the page that becomes selected, so every tab shows
 * results for the same query.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final SearchActivity activity;

    public PageChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.applySearchQuery(activity.query, false);
    }
}
