/*
 * Click listener for the About screen that reports each click to the analytics capture hook and
 * then opens one of two fixed web pages through LinkLauncher, the page chosen by the index fixed
 * at construction.
 */
package app.ui;

import android.view.View;

import com.ralrolor.evvelin.index.activity.AboutActivity;
import com.heapanalytics.android.internal.HeapInternal;

import links.LinkLauncher;

public final class AboutLinkClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, including negatives, falls through to the licenses branch.
     */
    public final int index;
    public final AboutActivity activity;

    public AboutLinkClickListener(AboutActivity aboutActivity, int index) {
        this.index = index;
        this.activity = aboutActivity;
    }

    // Index 0 opens the terms page, any other index the third-party licenses page.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The capture runs before the page opens in each branch, so the click is recorded
                // even if opening the link throws.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                LinkLauncher.openUrl(this.activity, "https://www.vendor.example/terms/");
                return;
            default:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                LinkLauncher.openUrl(this.activity, "https://www.vendor.example/applicant-tracking/third-party-licenses-android");
                return;
        }
    }
}
