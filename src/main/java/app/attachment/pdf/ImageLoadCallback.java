/*
 * Callback for one avatar picture load started by DepartmentGridAdapter: a successful load clears
 * and hides that slot's initials text view so the picture shows alone, while a failed load leaves
 * the initials visible as the fallback.
 */
package app.attachment.pdf;

import android.view.View;
import android.widget.TextView;

import com.ralrolor.androidbaselibrary.httpclient.ImageLoader;
import com.heapanalytics.android.internal.HeapInternal;

import app.attachment.pdf.DepartmentGridAdapter.GridViewHolder;

public final class ImageLoadCallback implements ImageLoader.Callback {
    public final GridViewHolder holder;
    public final TextView textView;

    @Override // com.ralrolor.androidbaselibrary.httpclient.ImageLoader.Callback
    public final void onFailure() {
    }

    @Override // com.ralrolor.androidbaselibrary.httpclient.ImageLoader.Callback
    public final void onSuccess() {
        TextView textView = this.textView;
        // The loaded picture replaces the initials
        HeapInternal.suppress_android_widget_TextView_setText(textView, "");
        // Gone, so the initials take no space on top of the picture.
        textView.setVisibility(View.GONE);
    }

    public ImageLoadCallback(GridViewHolder gridViewHolder, TextView textView) {
        this.holder = gridViewHolder;
        this.textView = textView;
    }
}
