/*
 * One click-listener class serving two views of TimeOffFutureBalanceActivity, where the index
 * fixed at construction picks the static handler to call.
 */
package evvelin.features.timeoff.ui.balances.view;

import android.view.View;

public final class FutureBalanceClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final TimeOffFutureBalanceActivity activity;

    public FutureBalanceClickListener(TimeOffFutureBalanceActivity timeOffFutureBalanceActivity, int index) {
        this.index = index;
        this.activity = timeOffFutureBalanceActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 reaches the toolbar back handler; every other value, such as 1, is treated
        // as a time-off period click.
        switch (this.index) {
            case 0:
                TimeOffFutureBalanceActivity.onToolbarBackClick(this.activity, view);
                break;
            default:
                TimeOffFutureBalanceActivity.onTimeOffPeriodClick(this.activity, view);
                break;
        }
    }
}
