/*
 * Routes a view click to one of three static handlers on TimeOffHistoryActivity. The handler is
 * chosen by the int passed at construction, so one class can serve several buttons.
 */
package evvelin.features.timeoff.ui.history.view;

import android.view.View;

public final class HistoryClickListener implements View.OnClickListener {
    public final int which;
    public final TimeOffHistoryActivity activity;

    public HistoryClickListener(TimeOffHistoryActivity timeOffHistoryActivity, int i) {
        this.which = i;
        this.activity = timeOffHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                TimeOffHistoryActivity.onTrendsClick(this.activity, view);
                return;
            case 1:
                TimeOffHistoryActivity.onStatementClick(this.activity, view);
                return;
            // Any value other than 0 or 1, including negatives, lands here. For example, which = 2
            // calls onBackClick.
            default:
                TimeOffHistoryActivity.onBackClick(this.activity, view);
                return;
        }
    }
}
