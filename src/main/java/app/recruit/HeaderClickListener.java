package app.recruit;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

// Only reports the click to Heap; being set makes the header consume its clicks.
public final class HeaderClickListener implements View.OnClickListener {
    /**
     * One stateless instance is shared by all stage row headers.
     */
    public static final HeaderClickListener INSTANCE = new HeaderClickListener();

    @Override
    public final void onClick(View v) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
    }
}
