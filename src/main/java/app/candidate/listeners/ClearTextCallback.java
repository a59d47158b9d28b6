/*
 * HttpClient callback that, on onCleared, sets the TextView's text to empty through the
 * HeapInternal setText hook and hides it; onStart does nothing.
 */
package app.candidate.listeners;

import android.view.View;
import android.widget.TextView;

import com.ralrolor.androidbaselibrary.httpclient.HttpClient;
import com.heapanalytics.android.internal.HeapInternal;

public final class ClearTextCallback implements HttpClient.Callback {
    public final TextView view;

    @Override
    public final void onCleared() {
        HeapInternal.suppress_android_widget_TextView_setText(view, "");
        // GONE also frees the view's layout space.
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onStart() {

    }

    public ClearTextCallback(TextView view) {
        this.view = view;
    }
}
