package com.ralrolor.evvelin.hris.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        // Only the int and boolean values reach super; the context is not passed on.
        super(0, true);
    }

    @Override
    public final void I0(RecyclerView recyclerView, int position) {
        RecyclerView.SmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        // The position is set in a before startSmoothScroll is called.
        centerSmoothScroller.a = position;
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
