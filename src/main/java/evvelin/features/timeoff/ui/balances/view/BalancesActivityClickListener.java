/*
 * Lets several views of TimeOffBalancesActivity share one listener class. Each instance keeps the
 * activity and an index fixed at construction, and onClick dispatches on that index to one of the
 * activity's static click handlers.
 */
package evvelin.features.timeoff.ui.balances.view;

import android.view.View;

public final class BalancesActivityClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final TimeOffBalancesActivity activity;

    public BalancesActivityClickListener(TimeOffBalancesActivity timeOffBalancesActivity, int index) {
        this.index = index;
        this.activity = timeOffBalancesActivity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to the back icon and 1 to the future-balance menu; any other value, such as
        // 2 or -1, falls through to the retry handler.
        switch (this.index) {
            case 0:
                TimeOffBalancesActivity.onBackIconClicked(this.activity, view);
                break;
            case 1:
                TimeOffBalancesActivity.onFutureBalanceMenuClicked(this.activity, view);
                break;
            default:
                TimeOffBalancesActivity.onRetryButtonClicked(this.activity, view);
                break;
        }
    }
}
