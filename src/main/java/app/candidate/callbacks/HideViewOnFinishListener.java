/*
 * Hides a given TextView by setting it GONE once an HttpClient request finishes; the start
 * callback does nothing, so the view stays as it is until then.
 */
package app.candidate.callbacks;

import android.view.View;
import android.widget.TextView;

import com.ralrolor.androidbaselibrary.httpclient.HttpClient;

public final class HideViewOnFinishListener implements HttpClient.Listener {
    public final TextView view;

    public HideViewOnFinishListener(TextView textView) {
        this.view = textView;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
        this.view.setVisibility(View.GONE);
    }
}
