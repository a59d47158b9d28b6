/*
 * A vertical LinearLayoutManager (orientation 1, not reversed) whose smooth scrolls go through
 * OffsetSmoothScroller. That scroller moves at a fixed speed scaled by screen density, caps each
 * scroll's duration, and stops with the target item's top on the list's top edge.
 */
package com.ralrolor.evvelin.hris.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public final class OffsetSmoothScroller extends LinearSmoothScroller {
        @Override
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the outer manager, so the scroller learns which direction the target
            // item lies in.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The result is milliseconds per pixel. At 400 dpi one pixel takes 50 / 400 = 0.125
            // ms, so 1000 pixels take 125 ms, and 4000 pixels would take 500 ms before the cap
            // below cuts it to 300.
            return 50.0f / displayMetrics.densityDpi;
        }

        // Scroll time is capped at 300.
        @Override
        public final int calculateTimeForScrolling(int dx) {
            return Math.min(super.calculateTimeForScrolling(dx), 300);
        }

        // Aligns the target with the start of the list.
        @Override
        public final int getVerticalSnapPreference() {
            return -1;
        }

        public OffsetSmoothScroller(Context context) {
            super(context);
        }
    }

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, 1, false);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller offsetSmoothScroller = new OffsetSmoothScroller(recyclerView.getContext());
        // The target position is set before startSmoothScroll is called.
        offsetSmoothScroller.setTargetPosition(position);
        startSmoothScroll(offsetSmoothScroller);
    }
}
