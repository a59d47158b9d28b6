/*
 * One-shot layout listener that smoothly scrolls a ScrollView vertically to where an anchor view
 * sits.
 */
package evvelin.hris.listeners;

import android.graphics.Point;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import app.hris.customfields.ViewUtils;

public final class ScrollToViewOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScrollView scrollView;
    public final View anchorView;

    @Override
    public final void onGlobalLayout() {
        ScrollView scrollView = this.scrollView;
        View anchorView = this.anchorView;
        Point point = new Point();
        // ViewUtils.accumulateOffset is given the anchor and its parent and fills point; only
        // point.y is used, with x fixed at 0.
        ViewUtils.accumulateOffset(scrollView, anchorView.getParent(), anchorView, point);
        scrollView.smoothScrollTo(0, point.y);
        // Scroll only once, after the first layout.
        this.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public ScrollToViewOnLayoutListener(ScrollView scrollView, View anchorView) {
        this.scrollView = scrollView;
        this.anchorView = anchorView;
    }
}
