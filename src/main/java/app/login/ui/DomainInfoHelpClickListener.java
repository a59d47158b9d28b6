/*
 * Handles clicks on the domain help screen, with kind choosing the action: kind 0 opens an email
 * draft to the support address through LinkLauncher, and every other kind closes the activity.
 */
package app.login.ui;

import android.app.Activity;
import android.view.View;

import com.ralrolor.evvelin.login.activity.DomainInfoHelpActivity;
import com.heapanalytics.android.internal.HeapInternal;

import links.LinkLauncher;
import support.CommonUtils;

public final class DomainInfoHelpClickListener implements View.OnClickListener {
	public final int kind;
	public final DomainInfoHelpActivity activity;

	public DomainInfoHelpClickListener(DomainInfoHelpActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int kind = this.kind;
		// Both branches record the click with the analytics capture hook and pass the activity to
		// CommonUtils.requireNonNullParam before acting. Kind 1, or any other nonzero value such
		// as 5, takes the default branch and finishes the screen.
		switch (kind) {
			case 0:
                DomainInfoHelpActivity domainInfoHelpActivity = this.activity;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                CommonUtils.requireNonNullParam(domainInfoHelpActivity, "this$0");
                LinkLauncher.composeEmail(domainInfoHelpActivity, "support@vendor.example");
                return;
			default:
                Activity activity = this.activity;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                CommonUtils.requireNonNullParam(activity, "this$0");
                activity.finish();
                return;
		}
	}
}
