/*
 * Click listener for JobStagesListActivity whose id chooses the action: 0 opens the filter bottom
 * sheet, 1 acts as back, and any other value opens JobInfoActivity for the current job. The bottom
 * sheet is created once and kept on the activity. It is given the activity's filter manager and
 * title each time it opens. Each click is first passed to HeapInternal's click capture.
 */
package jobinfo;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;
import com.ralrolor.evvelin.job.activity.JobStagesListActivity;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.Objects;

import app.filter.FilterBottomSheetDialogFragment;
import kotlin.Unit;
import recruit.filter.JobInfoArgs;

public final class JobStagesClickListener implements android.view.View.OnClickListener {

    public final int id;
    public final JobStagesListActivity activity;

    public JobStagesClickListener(JobStagesListActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.id) {
            case 0: {
                Objects.requireNonNull(activity);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                // Reusing the stored fragment keeps a single selection callback. The lambda reads
                // the activity's fields when a filter is picked, not when the lambda is created.
                if (activity.dialogFragment == null) {
                    // A pick saves the filter for this job and reloads every stage with it.
                    activity.dialogFragment = new FilterBottomSheetDialogFragment(filter -> {
                        activity.dialogFragment.dismiss();
                        activity.filterManager.select(filter);
                        activity.applyFilter(filter, activity.job);
                        return Unit.INSTANCE;
                    });
                }
                // Reassigned on each open, so the sheet uses whichever filter manager
                // JobStagesLoadCallback stored most recently.
                activity.dialogFragment.dropdownAdapter = activity.filterManager;
                activity.dialogFragment.headerTitle = activity.getString(R.string.label_filter);
                activity.dialogFragment.show(activity.getSupportFragmentManager(), activity.dialogFragment.getTag());
                break;
            }
            case 1: {
                Objects.requireNonNull(activity);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                activity.onBackPressed();
                break;
            }
            default: {
                Objects.requireNonNull(activity);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                // Launch JobInfoActivity with args from current activity fields
                JobInfoActivity.launch(activity, new JobInfoArgs(activity.job.getId(), activity.job, activity.updateJobs, activity.viewAllJobs));
                break;
            }
        }
    }
}
