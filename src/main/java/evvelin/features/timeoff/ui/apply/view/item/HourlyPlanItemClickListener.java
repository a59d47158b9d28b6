/*
 * Click router for TimeOffApplyHourlyPlanItem. Selector 0 forwards to the collapsed-plan handler
 * and any other value to the delete handler, passing the item and the clicked view, so one
 * listener class covers both buttons.
 */
package evvelin.features.timeoff.ui.apply.view.item;

import android.view.View;

public final class HourlyPlanItemClickListener implements View.OnClickListener {
    public final int selector;
    public final TimeOffApplyHourlyPlanItem item;

    public HourlyPlanItemClickListener(TimeOffApplyHourlyPlanItem timeOffApplyHourlyPlanItem, int selector) {
        this.selector = selector;
        this.item = timeOffApplyHourlyPlanItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                TimeOffApplyHourlyPlanItem.handleCollapsedPlanClick$lambda$0(this.item, view);
                return;
            default:
                TimeOffApplyHourlyPlanItem.handleDeleteClick$lambda$2(this.item, view);
                return;
        }
    }
}
