/*
 * Click handler that reports the click to the analytics capture hook, then calls onSwipeEnd on the
 * owning list fragment's query callback; when that callback is null the click is only recorded.
 */
package app.filter;

import android.view.View;

import app.ui.recycler.RowSwipeCallback;

import com.heapanalytics.android.internal.HeapInternal;

public final class ActionClickListener implements View.OnClickListener {
    public final BaseListFragment owner;

    @Override
    public final void onClick(View view) {
        com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        RowSwipeCallback rowSwipeCallback = owner.query;
        if (rowSwipeCallback != null) {
            rowSwipeCallback.onSwipeEnd();
        }
    }

    public ActionClickListener(BaseListFragment owner) {
        this.owner = owner;
    }
}
