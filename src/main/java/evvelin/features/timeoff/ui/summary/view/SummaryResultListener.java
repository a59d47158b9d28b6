/*
 * Passes activity results to one of two static handlers on TimeOffSummaryActivity, selected by
 * $id.
 */
package evvelin.features.timeoff.ui.summary.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SummaryResultListener implements ActivityResultCallback {
    public final TimeOffSummaryActivity activity;
    public final int $id;

    public SummaryResultListener(TimeOffSummaryActivity timeOffSummaryActivity, int id) {
        this.$id = id;
        this.activity = timeOffSummaryActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // $id 0 casts the result to Boolean for the apply result handler. Every other id casts it
        // to ActivityResult for the history handler, so a listener given the wrong id for its
        // launcher throws ClassCastException.
        switch (this.$id) {
            case 0:
                TimeOffSummaryActivity.onApplyResultReceived$lambda$1(this.activity, (Boolean) obj);
                return;
            default:
                TimeOffSummaryActivity.onHistoryLauncherResult$lambda$7(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
