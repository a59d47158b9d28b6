/*
 * Dispatches a View click on a TimeOffBalancesItem to one of its two static handlers, chosen by
 * $id.
 */
package evvelin.features.timeoff.ui.summary.view.item;

import android.view.View;

public final class BalancesItemClickListener implements View.OnClickListener {
    public final TimeOffBalancesItem item;
    public final int $id;

    public BalancesItemClickListener(TimeOffBalancesItem timeOffBalancesItem, int id) {
        this.$id = id;
        this.item = timeOffBalancesItem;
    }

    @Override
    public final void onClick(View view) {
        // $id 0 runs the view-all-balance handler; any other value runs the balances card handler.
        switch (this.$id) {
            case 0:
                TimeOffBalancesItem.onViewAllBalanceClickedListener$lambda$1(this.item, view);
                return;
            default:
                TimeOffBalancesItem.onBalancesCardClickedListener$lambda$3(this.item, view);
                return;
        }
    }
}
