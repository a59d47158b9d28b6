/*
 * Click handler for the buttons of the migration dialog, where one class serves several buttons
 * and the action code given at construction picks the behaviour. Action 0 sends the user to the
 * app's store listing, trying the store app first and the web page second; every other code closes
 * the dialog. Each click is first reported to the capture hook, then the fragment is checked for
 * null before it is used.
 */
package app.migration2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.heapanalytics.android.internal.HeapInternal;

import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {
    public final AppMigrationDialogFragment fragment;
    /**
     * Selects the branch in onClick: 0 opens the store, and any other value dismisses the dialog.
     */
    public final int action;

    public DialogClickListener(AppMigrationDialogFragment appMigrationDialogFragment, int action) {
        this.action = action;
        this.fragment = appMigrationDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Fragment appMigrationDialogFragment = this.fragment;
                int flag = AppMigrationDialogFragment.DEFAULT_FLAG;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Objects.requireNonNull(appMigrationDialogFragment, "this$0");
                // requireContext throws if the fragment is not attached, so a click after
                // detaching fails here rather than starting an activity.
                Context requireContext = appMigrationDialogFragment.requireContext();
                Objects.requireNonNull(requireContext, "requireContext()");
                // Open the store app, falling back to the web store page
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app"));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a
                    // context that is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    requireContext.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles the market scheme, for example on a
                    // device without the store app.
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    requireContext.startActivity(intent2);
                    return;
                }
            default:
                DialogFragment dialogFragment = this.fragment;
                int flag2 = AppMigrationDialogFragment.DEFAULT_FLAG;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Objects.requireNonNull(dialogFragment, "this$0");
                // Allowing state loss lets the dismiss go through even after the host has saved
                // its instance state, where a plain dismiss would throw.
                dialogFragment.dismissAllowingStateLoss();
                return;
        }
    }
}
