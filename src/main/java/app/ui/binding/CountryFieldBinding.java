package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralrolor.evvelin.hris.view.CountryFilterFlowLayout;

/**
 * Binding of fragment_country_field_bottom_sheet: the search box with its clear button, the flow of
 * country rows in its scroll view, the empty state and the toolbar. CountryFieldBottomSheet looks the
 * views up and builds it.
 */
public final class CountryFieldBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView clearImg;
    public final EmptyStateBinding emptyState;
    public final CountryFilterFlowLayout filterResultsFlow;
    public final ScrollView listItemsScrollView;
    public final EditText searchEditText;
    public final MaterialToolbar toolbar;

    public CountryFieldBinding(ConstraintLayout rootView, ImageView clearImg, EmptyStateBinding emptyState,
            CountryFilterFlowLayout filterResultsFlow, ScrollView listItemsScrollView, EditText searchEditText,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.clearImg = clearImg;
        this.emptyState = emptyState;
        this.filterResultsFlow = filterResultsFlow;
        this.listItemsScrollView = listItemsScrollView;
        this.searchEditText = searchEditText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
