/*
 * Retry button handler: reports the click to Heap analytics, then calls the presenter's onSwipeEnd
 * when a presenter exists, the same call a swipe refresh makes.
 */
package app.listscreen;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class RetryClickListener implements View.OnClickListener {

    public final ListScreenActivity listener;

    public RetryClickListener(ListScreenActivity activity) {
        listener = activity;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        if (listener.presenter != null) {
            listener.presenter.onSwipeEnd();
        }
    }
}
