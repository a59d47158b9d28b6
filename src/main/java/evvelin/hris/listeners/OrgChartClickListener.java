/*
 * Handles two clicks on the org chart screen, chosen by the mode given at construction: 0 goes
 * back through the host activity, and any other value opens EmployeeSearchActivity. Both branches
 * first record the click with the analytics capture hook.
 */
package evvelin.hris.listeners;

import android.content.Context;
import android.view.View;

import com.ralrolor.evvelin.hris.activity.EmployeeSearchActivity;
import com.ralrolor.evvelin.hris.fragment.OrgChartFragment;
import com.heapanalytics.android.internal.HeapInternal;

public final class OrgChartClickListener implements View.OnClickListener {

    public final int mode;
    public final OrgChartFragment fragment;

    public OrgChartClickListener(OrgChartFragment orgChartFragment, int mode) {
        this.mode = mode;
        this.fragment = orgChartFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                OrgChartFragment orgChartFragment = fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // requireActivity throws when the fragment has no activity, instead of skipping
                // the back press.
                orgChartFragment.requireActivity().onBackPressed();
                return;
            default:
                OrgChartFragment orgChartFragment2 = fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                EmployeeSearchActivity.EmployeeSearchIntentFactory employeeSearchIntentFactory = EmployeeSearchActivity.Companion.getIntentFactory();
                Context requireContext = orgChartFragment2.requireContext();
                // The intent comes from the search activity's factory, with both boolean arguments
                // passed as true.
                orgChartFragment2.startActivity(employeeSearchIntentFactory.newIntent(true, requireContext, true));
                return;
        }
    }
}
