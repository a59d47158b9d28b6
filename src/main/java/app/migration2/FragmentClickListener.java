/*
 * Click handler shared by the buttons of the migration screen, with the action code given at
 * construction choosing what a click does. Action 0 goes back by calling the hosting activity's
 * back handling; every other code opens the app's store listing, through the store app when one
 * handles it and the web page otherwise. The capture hook is told of each click before the
 * fragment is used.
 */
package app.migration2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.heapanalytics.android.internal.HeapInternal;

import java.util.Objects;

public final class FragmentClickListener implements View.OnClickListener {
    public final AppMigrationFragment fragment;
    /**
     * 0 means back, and any other value means open the store.
     */
    public final int action;

    public FragmentClickListener(AppMigrationFragment appMigrationFragment, int action) {
        this.action = action;
        this.fragment = appMigrationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Fragment appMigrationFragment = this.fragment;
                int backIndex = AppMigrationFragment.defaultIndex;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Objects.requireNonNull(appMigrationFragment, "this$0");
                // requireActivity throws if the fragment is no longer attached to an activity.
                appMigrationFragment.requireActivity().onBackPressed();
                return;
            default:
                Fragment appMigrationFragment2 = this.fragment;
                int storeIndex = AppMigrationFragment.defaultIndex;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Objects.requireNonNull(appMigrationFragment2, "this$0");
                // Same store-launch path as action 0 of the migration dialog's listener, so both
                // have to be changed together.
                Context requireContext = appMigrationFragment2.requireContext();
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
                    // Fallback for devices where nothing handles the market scheme.
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    requireContext.startActivity(intent2);
                    return;
                }
        }
    }
}
