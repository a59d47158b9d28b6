/*
 * Click listener for JobInfoActivity whose id chooses the action: 0 acts as back, and any other
 * value restores the job by showing the progress dialog and enqueueing RestoreJobCallback. Each
 * click is first passed to HeapInternal's click capture.
 */
package jobinfo;

import android.view.View;

import com.ralrolor.evvelin.job.activity.JobInfoActivity;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.Objects;

public final class JobInfoClickListener implements View.OnClickListener {

    public final int id;
    public final JobInfoActivity activity;

    public JobInfoClickListener(JobInfoActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (id == 0) {
            JobInfoActivity act = activity;
            Objects.requireNonNull(act);
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            act.onBackPressed();
            return;
        } else {
            JobInfoActivity act = activity;
            Objects.requireNonNull(act);
            HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
            act.showProgressDialog();
            APIRequestWorkerManager.enqueue(new RestoreJobCallback(act), act, (byte) 0);
            return;
        }
    }
}
