/*
 * Forwards onChanged values to one of two static handlers on TimeOffSummaryActivity, picked by
 * $id.
 */
package evvelin.features.timeoff.ui.summary.view;

import androidx.lifecycle.Observer;

import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel;
import evvelin.features.timeoff.ui.summary.viewmodel.TimeOffSummaryViewModel;

public final class SummaryObserver implements Observer {
    public final TimeOffSummaryActivity activity;
    public final int $id;

    public SummaryObserver(TimeOffSummaryActivity timeOffSummaryActivity, int id) {
        this.$id = id;
        this.activity = timeOffSummaryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // $id 0 expects a TimeOffSummaryViewModel.TimeOffSummaryData and any other id expects a
        // TimeOffHistoryViewModel.ViewState. A value of the other type throws ClassCastException,
        // while null passes the cast and reaches the handler.
        switch (this.$id) {
            case 0:
                TimeOffSummaryActivity.handleSummaryData$lambda$5(this.activity, (TimeOffSummaryViewModel.TimeOffSummaryData) obj);
                return;
            default:
                TimeOffSummaryActivity.handleViewStateChange$lambda$3(this.activity, (TimeOffHistoryViewModel.ViewState) obj);
                return;
        }
    }
}
