/*
 * Hosts the people filter fragment and hands the back button to it. The fragment is created only
 * when none with its tag exists, so a recreated activity keeps the restored one. It receives the
 * advanced_filters flag from the intent, false when absent.
 */
package com.ralrolor.evvelin.hris.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.PeopleFilterFragment;

import ui.ErrorHandlingActivity;

public class PeopleFilterActivity extends ErrorHandlingActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_people;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment searchPeopleFragment = fragmentManager.findFragmentByTag("PeopleFilterFragment");
        if (searchPeopleFragment == null) {
            boolean advancedFilters = getIntent().getBooleanExtra("advanced_filters", false);
            searchPeopleFragment = new PeopleFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("advanced_filters", advancedFilters);
            searchPeopleFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.root_view, searchPeopleFragment, "PeopleFilterFragment");
            fragmentTransaction.commit();
        }
    }

    @Override
    public final void onBackPressed() {
        PeopleFilterFragment searchPeopleFragment = (PeopleFilterFragment) getSupportFragmentManager().findFragmentByTag("PeopleFilterFragment");
        if (searchPeopleFragment != null) {
            // Back returns the fragment's current filter values and whether all filters are shown,
            // instead of simply closing. The default back only runs when no fragment is found.
            searchPeopleFragment.returnResult(searchPeopleFragment.filterValues, 0, searchPeopleFragment.isShowAllFilters(searchPeopleFragment.getView()));
        } else {
            super.onBackPressed();
        }
    }
}
