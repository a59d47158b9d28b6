/*
 * Hosts the people search fragment, built from the department, employee form, user and
 * advanced-filter extras. When back is pressed, the fragment finishes the screen with its result.
 */
package com.ralrolor.evvelin.hris.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;

import ui.ErrorHandlingActivity;

public class SearchPeopleActivity extends ErrorHandlingActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_people;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String departmentId = getIntent().getStringExtra("department_Id");
        String departmentExtra = getIntent().getStringExtra("department_name");
        String employeeFormId = getIntent().getStringExtra("employee_form_id");
        String userId = getExtra("user_Id");
        boolean advancedFilters = getIntent().getBooleanExtra("advanced_filters", false);
        // Looks first for a fragment restored under this tag, so recreating the activity does not
        // add a second one. The extras read above are only used when a new fragment is built.
        Fragment searchPeopleFragment = fragmentManager.findFragmentByTag("people_search_fragment");
        if (searchPeopleFragment == null) {
            searchPeopleFragment = PeopleSearchFragment.newInstance(departmentId, departmentExtra, employeeFormId, userId, advancedFilters, 1);
            fragmentTransaction.add(R.id.root_view, searchPeopleFragment, "people_search_fragment");
            fragmentTransaction.commit();
        }
    }

    @Override
    public final void onBackPressed() {
        PeopleSearchFragment searchPeopleFragment = (PeopleSearchFragment) getSupportFragmentManager().findFragmentByTag("people_search_fragment");
        if (searchPeopleFragment != null) {
            // The fragment decides what result is returned and ends the screen; the default back
            // only runs when no fragment is found.
            searchPeopleFragment.finishWithResult();
        } else {
            super.onBackPressed();
        }
    }
}
