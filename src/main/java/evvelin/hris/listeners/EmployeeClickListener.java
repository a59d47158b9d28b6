/*
 * Click listener on the employee screen that opens the employee search activity, using the kind to
 * choose the first flag given to the intent factory.
 */
package evvelin.hris.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrolor.evvelin.hris.activity.EmployeeSearchActivity;
import com.ralrolor.evvelin.hris.fragment.EmployeeFragment;
import com.heapanalytics.android.internal.HeapInternal;

public final class EmployeeClickListener implements View.OnClickListener {
    // 0 opens the search with true as first flag, any other value with false.
    public final int kind;
    public final EmployeeFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EmployeeFragment fragment = this.fragment;
                // The click is reported to HeapInternal before navigation, in both branches.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                EmployeeSearchActivity.EmployeeSearchIntentFactory factory = EmployeeSearchActivity.Companion.getIntentFactory();
                Context context = fragment.requireContext();
                // The third argument is false in both branches; requireContext throws
                // IllegalStateException if the fragment is not attached.
                Intent intent = factory.newIntent(true, context, false);
                fragment.startActivity(intent);
                return;
            }
            default: {
                EmployeeFragment fragment = this.fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                EmployeeSearchActivity.EmployeeSearchIntentFactory factory = EmployeeSearchActivity.Companion.getIntentFactory();
                Context context = fragment.requireContext();
                // Same steps as kind 0, differing only in the first flag passed to newIntent.
                Intent intent = factory.newIntent(false, context, false);
                fragment.startActivity(intent);
                return;
            }
        }
    }

    /**
     * The kind is fixed at construction, so each instance always takes the same branch.
     */
    public EmployeeClickListener(EmployeeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
