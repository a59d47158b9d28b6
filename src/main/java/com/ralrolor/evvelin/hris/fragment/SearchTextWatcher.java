/*
 * Turns each edit in the search field into a delayed search on the fragment. onTextChanged trims
 * the text, builds a SearchQuery, tracks an analytics event when the term is non-empty, and passes
 * the query with the fragment's shared SearchRunnable to scheduleSearch; the other callbacks do
 * nothing.
 */
package com.ralrolor.evvelin.hris.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import evvelin.features.hris.ui.common.analytics.HRISAnalyticsEvents;

import user.search.SearchQuery;

public final class SearchTextWatcher implements TextWatcher {

    public final PeopleSearchFragment fragment;

    public SearchTextWatcher(PeopleSearchFragment peopleSearchFragment) {
        this.fragment = peopleSearchFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        PeopleSearchFragment fragment = this.fragment;
        String trimmedString = s.toString().trim();
        SearchQuery constructedQuery = fragment.buildSearchQuery(trimmedString);
        if (constructedQuery.term != null && !constructedQuery.term.isEmpty()) {
            fragment.analytics.track(HRISAnalyticsEvents.getEmployeeSearchProfileEvent());
        }
        // An empty term is still scheduled, so clearing the field also triggers a reload.
        fragment.scheduleSearch(constructedQuery, fragment.searchRunnable);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
