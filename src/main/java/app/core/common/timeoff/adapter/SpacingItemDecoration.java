/*
 * Adds top spacing above list items the adapter reports as type 1, skipping position 0.
 */
package app.core.common.timeoff.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space above each section header of the holiday list but the first.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final HolidayAdapter adapter;
    private final float space;

    public SpacingItemDecoration(HolidayAdapter adapter, float space) {
        this.adapter = adapter;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition gives -1 for a view no longer in the adapter, which the > 0 test
        // also skips; the float space is truncated to whole pixels.
        if (position > 0 && adapter.getItemViewType(position) == 1) {
            outRect.top = (int) space;
        }
    }
}
