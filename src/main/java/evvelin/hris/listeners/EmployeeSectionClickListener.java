/*
 * Click handler for an EmployeeSectionFragment, with kind choosing the action. Kind 0 runs the
 * host activity's back handling, and any other value opens this application's page in the system
 * settings through SystemUtil. Both branches pass the click to the HeapInternal capture hook
 * first.
 */
package evvelin.hris.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.ui.helper.util.android.SystemUtil;
import support.CommonUtils;

public final class EmployeeSectionClickListener implements View.OnClickListener {
    public final int kind;
    public final EmployeeSectionFragment fragment;

    public EmployeeSectionClickListener(EmployeeSectionFragment employeeSectionFragment, int i) {
        this.kind = i;
        this.fragment = employeeSectionFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Fragment this$0 = this.fragment;
        switch (i) {
            case 0:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CommonUtils.requireNonNullParam(this$0, "this$0");
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so clicks must arrive while it is attached.
                this$0.requireActivity().onBackPressed();
                return;
            default:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CommonUtils.requireNonNullParam(this$0, "this$0");
                SystemUtil systemUtil = SystemUtil.INSTANCE;
                Context requireContext = this$0.requireContext();
                CommonUtils.checkNotNullWithMessage(requireContext, "requireContext()");
                // The fragment's context is used rather than the clicked view's context;
                // requireContext throws IllegalStateException if the fragment has been detached.
                systemUtil.openOurApplicationSystemSettings(requireContext);
                return;
        }
    }
}
