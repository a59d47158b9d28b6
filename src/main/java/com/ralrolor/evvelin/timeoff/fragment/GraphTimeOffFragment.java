/*
 * Holds the leave requests, the leave policy and two selection indexes as public state, and
 * supplies the graph layout. setProgressVisible shows or removes that layout's progress bar.
 */
package com.ralrolor.evvelin.timeoff.fragment;

import android.view.View;
import android.widget.ProgressBar;

import com.ralrolor.evvelin.R;

import java.util.List;

import app.filter.BaseFragment;
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy;
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest;

public class GraphTimeOffFragment extends BaseFragment {

    public static final int NO_VALUE = 0;
    public List<LeaveRequest> leaveRequests;
    public LeavePolicy leavePolicy;
    /**
     * Starts at -1, which is below any list index, while selectedPosition starts at 0.
     */
    public int currentIndex = -1;
    public int selectedPosition;

    /**
     * Does nothing when the fragment has no view or is not added.
     */
    public void setProgressVisible(boolean isVisible) {
        View rootView = getView();
        if (rootView == null || !isAdded()) {
            return;
        }
        ProgressBar progressShowGraphProgress = rootView.findViewById(R.id.graph_progress);
        // GONE rather than INVISIBLE, so the hidden bar takes no space.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        progressShowGraphProgress.setVisibility(visibility);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_timeoff_graph;
    }
}
