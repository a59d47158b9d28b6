package screen;

import androidx.appcompat.widget.SearchView;

import com.ralrolor.evvelin.search.activity.SearchActivity;

/**
 * Keeps the activity's query in step with the search box and searches the current tab when the
 * query is submitted. Typing alone does not search, so clearing the box does not reload results.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    private final SearchActivity activity;

    public SearchQueryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.query = query;
        activity.applySearchQuery(query, false);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.query = newText;
        return false;
    }
}
