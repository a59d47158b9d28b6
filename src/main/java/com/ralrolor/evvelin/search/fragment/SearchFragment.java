/*
 * Base for the search tabs: SearchActivity calls each subclass's applySearch with the query and
 * sort choices, and subclasses send result counts back into the activity's itemCountData. An error
 * snackbar is always preceded by a count of 0, which disables the sort button.
 */
package com.ralrolor.evvelin.search.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ralrolor.evvelin.search.activity.SearchActivity;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import app.filter.ErrorHandlingFragment;

import app.sort.SortOption;

public abstract class SearchFragment extends ErrorHandlingFragment {
    @Override
    public final void showErrorSnackbar(ErrorResponse error, boolean isNewRequest, int previousPage) {
        publishResultCount(0L);
        super.showErrorSnackbar(error, isNewRequest, previousPage);
    }

    /**
     * Does nothing when the fragment is detached or hosted by another activity; LiveData.setValue
     * must run on the main thread.
     */
    public final void publishResultCount(long count) {
        FragmentActivity activity = getActivity();
        if (activity instanceof SearchActivity) {
            SearchActivity searchActivity = (SearchActivity) activity;
            searchActivity.itemCountData.setValue(count);
        }
    }

    public abstract void applySearch(String searchTerm,
                                     SortOption sortOption,
                                     SortOption sortDirection);
}
