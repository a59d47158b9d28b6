/*
 * Click router for TimeOffApplyHalfDayPlanItem. Selector 0 forwards to the collapsed-plan handler
 * and any other value to the delete handler, passing the item and the clicked view, so one
 * listener class covers both buttons.
 */
package evvelin.features.timeoff.ui.apply.view.item;

import android.view.View;

public final class HalfDayPlanItemClickListener implements View.OnClickListener {
    public final int selector;
    public final TimeOffApplyHalfDayPlanItem item;

    public HalfDayPlanItemClickListener(TimeOffApplyHalfDayPlanItem timeOffApplyHalfDayPlanItem, int selector) {
        this.selector = selector;
        this.item = timeOffApplyHalfDayPlanItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                TimeOffApplyHalfDayPlanItem.handleCollapsedPlanClick$lambda$0(this.item, view);
                return;
            default:
                TimeOffApplyHalfDayPlanItem.handleDeleteClick$lambda$2(this.item, view);
                return;
        }
    }
}
