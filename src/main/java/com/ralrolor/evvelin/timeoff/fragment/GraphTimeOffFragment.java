package com.ralrolor.evvelin.timeoff.fragment;

import android.view.View;
import android.widget.ProgressBar;

import com.ralrolor.evvelin.R;

import java.util.List;

import app.filter.BaseFragment;
import shared.app.core.timeoff.model.LeavePolicy;
import shared.app.core.timeoff.model.LeaveRequest;

public class GraphTimeOffFragment extends BaseFragment {

    public static final int NO_VALUE = 0;
    public List<LeaveRequest> leaveRequests;
    public LeavePolicy leavePolicy;
    public int currentIndex = -1;
    public int selectedPosition;

    /**
     * Does nothing when this.I is null or N() returns false.
     */
    public void setProgressVisible(boolean isVisible) {
        View rootView = this.I;
        if (rootView == null || !N()) {
            return;
        }
        ProgressBar progressShowGraphProgress = rootView.findViewById(R.id.graph_progress);
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        progressShowGraphProgress.setVisibility(visibility);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_timeoff_graph;
    }
}
