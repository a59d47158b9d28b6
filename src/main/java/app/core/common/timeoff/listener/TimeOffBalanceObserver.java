/*
 * Rebuilds the activity's balance list from scratch on every update, inflating one row binding per
 * balance into it.
 */
package app.core.common.timeoff.listener;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.ralrolor.evvelin.R;

import java.text.DecimalFormat;

import app.core.common.data.entity.TimeOffBalances;
import evvelin.features.timeoff.databinding.TimeoffBalanceRowBinding;

/**
 * Shows the stored balances as one row per leave type in the activity's balance list; each change
 * of the stored balances redraws the list.
 */
public final class TimeOffBalanceObserver implements Observer<TimeOffBalances> {
    private final Activity activity;

    public TimeOffBalanceObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(TimeOffBalances balances) {
        LinearLayout list = activity.findViewById(R.id.balance_list);
        // Rows are cleared before the null checks, so a null or incomplete payload leaves the list
        // empty rather than stale.
        list.removeAllViews();
        if (balances == null || balances.details == null || balances.details.data == null
                || balances.details.data.balances == null) {
            return;
        }
        // The pattern drops trailing zeros and keeps at most two decimals: 2.0 shows as 2, 1.5 as
        // 1.5, 0.333 as 0.33.
        DecimalFormat numberFormat = new DecimalFormat("0.##");
        for (TimeOffBalances.Balance balance : balances.details.data.balances) {
            // Passing true attaches each row to the list as it is inflated, so no separate add is
            // needed.
            TimeoffBalanceRowBinding row = TimeoffBalanceRowBinding.inflate(activity.getLayoutInflater(), list, true);
            row.timeOffType.setText(balance.leaveType);
            row.timeOffBalanceInt.setText(numberFormat.format(balance.available));
            row.timeOffConsumed.setText(activity.getString(R.string.time_off_consumed, numberFormat.format(balance.consumed)));
        }
    }
}
