/*
 * Sets the toolbar title and loads the profile picture, then fills two containers with child
 * fragments when the fragment has an arguments bundle. An InterviewFragment always goes into the
 * interviews container and receives the "manage_ats" and "hasNeutralInterviewFeedback" flags in
 * its own bundle. A WaitingCandidateFragment goes into the candidates container only when
 * "manage_ats" is true. Each child is added under a fixed tag and only when no fragment already
 * holds that tag, so re-running onViewCreated, for example after state restore, does not stack
 * duplicates.
 */
package com.ralrolor.evvelin.index.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.index.view.ProfilePictureLayout;

import app.filter.BaseFragment;

public class DashboardFragment extends BaseFragment {

    /**
     * @param key argument key
     * @return value or default value {@code false}
     */
    public final boolean getBooleanArg(String key) {
        final Bundle arguments = getArguments();
        // Returns false both when there is no arguments bundle and when the key is absent, because
        // Bundle.getBoolean defaults to false.
        return arguments != null && arguments.getBoolean(key);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The ids looked up here and below must exist in the view inflated from getLayoutId, or
        // findViewById returns null.
        final TextView title = view.findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.home_tab_dashboard));

        ProfilePictureLayout profilePicView = view.findViewById(R.id.profile_pic_id);
        profilePicView.load(getActivity(), R.dimen.thirty_five_dp, R.dimen.twenty_sp);
        
        final Bundle args = getArguments();
        // Without arguments neither child list is shown; only the title and profile picture are
        // set.
        if (args != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();

            // ATS feature flags
            boolean manageAts = getBooleanArg("manage_ats");
            boolean hasNeutralInterviewFeedback = getBooleanArg("hasNeutralInterviewFeedback");

            // The flags are copied into a fresh bundle so the child reads them through its own
            // getBooleanArg.
            Fragment interviewFragment = new InterviewFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("manage_ats", manageAts);
            bundle.putBoolean("hasNeutralInterviewFeedback", hasNeutralInterviewFeedback);
            interviewFragment.setArguments(bundle);

            // The tag check skips the add when a child registered under "InterviewFragment" is
            // already present in the child manager; in that case the new instance built above is
            // not used.
            if (childFragmentManager.findFragmentByTag("InterviewFragment") == null) {
                FragmentTransaction interviewFragmentTransaction = childFragmentManager.beginTransaction();
                interviewFragmentTransaction.add(R.id.interviews_container, interviewFragment, "InterviewFragment");
                interviewFragmentTransaction.commit();
            }

            // The waiting-candidates list exists only for "manage_ats" users. InterviewFragment
            // relies on this tag to find and refresh it.
            if (getBooleanArg("manage_ats") && childFragmentManager.findFragmentByTag("WaitingCandidateFragment") == null) {
                FragmentTransaction waitingFragmentTransaction = childFragmentManager.beginTransaction();
                waitingFragmentTransaction.add(R.id.candidates_container, new WaitingCandidateFragment(), "WaitingCandidateFragment");
                waitingFragmentTransaction.commit();
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
