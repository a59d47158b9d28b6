/*
 * Routes one View click to one of three static handlers on TimeOffSummaryActivity, chosen by the
 * $id given at construction.
 */
package evvelin.features.timeoff.ui.summary.view;

import android.view.View;

public final class SummaryClickListener implements View.OnClickListener {
    public final TimeOffSummaryActivity activity;
    public final int $id;

    public SummaryClickListener(TimeOffSummaryActivity timeOffSummaryActivity, int id) {
        this.$id = id;
        this.activity = timeOffSummaryActivity;
    }

    @Override
    public final void onClick(View view) {
        // $id 0 goes to the toolbar apply handler and 1 to the back arrow handler; any other
        // value, not only 2, falls through to the retry handler.
        switch (this.$id) {
            case 0:
                TimeOffSummaryActivity.onToolbarApplyClick$lambda$2(this.activity, view);
                return;
            case 1:
                TimeOffSummaryActivity.onBackArrowClick$lambda$4(this.activity, view);
                return;
            default:
                TimeOffSummaryActivity.onRetryClick$lambda$8(this.activity, view);
                return;
        }
    }
}
