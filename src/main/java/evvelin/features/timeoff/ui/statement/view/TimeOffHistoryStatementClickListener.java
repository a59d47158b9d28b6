/*
 * Routes view clicks to one of two static handlers on TimeOffHistoryStatementActivity. The handler
 * is chosen by an integer kind fixed at construction.
 */
package evvelin.features.timeoff.ui.statement.view;

import android.view.View;

public final class TimeOffHistoryStatementClickListener implements View.OnClickListener {
    public final int kind;
    public final TimeOffHistoryStatementActivity activity;

    public TimeOffHistoryStatementClickListener(TimeOffHistoryStatementActivity timeOffHistoryStatementActivity, int kind) {
        this.kind = kind;
        this.activity = timeOffHistoryStatementActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the time-off type item handler. Every other value, not just 1, goes to
        // the back handler, so an unexpected kind acts as a back click.
        switch (this.kind) {
            case 0:
                TimeOffHistoryStatementActivity.onTimeOffTypeItemClicked$lambda$21$lambda$19$lambda$12$lambda$11(this.activity, view);
                return;
            default:
                TimeOffHistoryStatementActivity.onBackClicked$lambda$23$lambda$22(this.activity, view);
                return;
        }
    }
}
