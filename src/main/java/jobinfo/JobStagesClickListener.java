package jobinfo;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.job.activity.JobInfoActivity;
import com.ralrolor.evvelin.job.activity.JobStagesListActivity;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.Objects;

import app.filter.FilterBottomSheetDialogFragment;
import kotlin.Unit;
import recruit.filter.JobInfoArgs;

/**
 * id 0 opens the filter sheet, 1 navigates back, and any other id opens job info for the current
 * job.
 */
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
                JobStagesListActivity a = this.activity;
                int index = JobStagesListActivity.DEFAULT_INDEX;
                Objects.requireNonNull(a);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                // The sheet is created once and reused on later clicks.
                if (a.dialogFragment == null) {
                    // A pick saves the filter for this job and reloads every stage with it.
                    a.dialogFragment = new FilterBottomSheetDialogFragment(filter -> {
                        a.dialogFragment.dismiss();
                        a.filterManager.select(filter);
                        a.applyFilter(filter, a.job);
                        return Unit.INSTANCE;
                    });
                }
                // Reassigned on every show because a filter reload replaces filterManager.
                a.dialogFragment.dropdownAdapter = a.filterManager;
                a.dialogFragment.headerTitle = a.getString(R.string.label_filter);
                a.dialogFragment.show(a.getSupportFragmentManager(), a.dialogFragment.getTag());
                break;
            }
            case 1: {
                JobStagesListActivity a = this.activity;
                int index = JobStagesListActivity.DEFAULT_INDEX;
                Objects.requireNonNull(a);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                a.onBackPressed();
                break;
            }
            default: {
                JobStagesListActivity a = this.activity;
                int index = JobStagesListActivity.DEFAULT_INDEX;
                Objects.requireNonNull(a);
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                // Launch JobInfoActivity with args from current activity fields
                JobInfoActivity.launch(a, new JobInfoArgs(a.job.getId(), a.job, a.updateJobs, a.viewAllJobs));
                break;
            }
        }
    }
}
