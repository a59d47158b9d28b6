/*
 * Paints a Drawable divider after RecyclerView children and reserves space for it in each item's
 * bounds. getItemOffsets adds the drawable's intrinsic height below each item when vertical, or
 * its intrinsic width to the right when horizontal. onDraw then fills that gap, spanning the
 * parent's width or height minus padding. The orientation field is read on every call, so changing
 * it affects the next layout and draw.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public int orientation;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
        // The default is vertical; only an assignment to the public field switches the divider to
        // the horizontal branches.
        orientation = LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect rect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge gets space. For example, a 2px-high drawable pushes each
            // following item down by 2px.
            rect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            rect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left;
        int right;
        int top;
        int bottom;
        if (orientation == LinearLayoutManager.VERTICAL) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            // The loop stops at childCount - 2, so the last attached child gets no divider, and
            // with one child or none nothing is drawn. For example, 4 children draw 3 dividers.
            for (int i = 0; i <= parent.getChildCount() - 2; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Adding bottomMargin starts the divider just below the child's margin rather than
                // inside it. For example, bottom 100 with margin 8 and height 2 gives bounds 108
                // to 110.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();

            for (int i = 0; i <= parent.getChildCount() - 2; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Mirrors the vertical case: the divider starts past the child's right margin and
                // is as wide as the drawable's intrinsic width.
                left = child.getRight() + params.rightMargin;
                right = left + divider.getIntrinsicWidth();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
