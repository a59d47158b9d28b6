/*
 * Clickable text span that records the click with the analytics capture hook, then opens the
 * privacy policy page through LinkLauncher with the credentials activity as context.
 */
package app.login.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.ralrolor.evvelin.login.activity.LoginCredentialsActivity;
import com.heapanalytics.android.internal.HeapInternal;

import links.LinkLauncher;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final LoginCredentialsActivity activity;

    public PrivacyPolicySpan(LoginCredentialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, view);
        LinkLauncher.openUrl(this.activity, "https://www.vendor.example/privacy/");
    }
}
