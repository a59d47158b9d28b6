package com.ralrolor.evvelin.hris.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        // LinearLayoutManager keeps only the orientation and direction; the context is not used.
        super(context, 0, true);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        // The target position is set before startSmoothScroll is called.
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static final class CenterSmoothScroller extends LinearSmoothScroller {
        // Offset that puts the middle of the view on the middle of the box.
        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // snapPreference is ignored. For a box of 0..1000 and a view of 100..300: 500 + 0 -
            // 100 - 100 = 300, which moves the view's centre from 200 to 500. Odd widths round
            // down.
            return ((boxEnd - boxStart) / 2) + boxStart + (0 - ((viewEnd - viewStart) / 2) - viewStart);
        }

        public CenterSmoothScroller(Context context) {
            super(context);
        }
    }
}
