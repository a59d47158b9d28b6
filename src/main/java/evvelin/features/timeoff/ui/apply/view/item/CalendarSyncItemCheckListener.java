/*
 * Checked-change listener for the calendar-sync toggles of TimeOffApplyCalendarSyncItem. Selector
 * 0 sends the button and its new state to the out-of-office handler, and any other value sends
 * them to the decline-meetings handler.
 */
package evvelin.features.timeoff.ui.apply.view.item;

import android.widget.CompoundButton;

public final class CalendarSyncItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    public final TimeOffApplyCalendarSyncItem item;

    public CalendarSyncItemCheckListener(TimeOffApplyCalendarSyncItem timeOffApplyCalendarSyncItem, int selector) {
        this.selector = selector;
        this.item = timeOffApplyCalendarSyncItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.selector) {
            case 0:
                TimeOffApplyCalendarSyncItem.onOutOfOfficeCheckedHandler$lambda$1(this.item, compoundButton, z);
                return;
            default:
                TimeOffApplyCalendarSyncItem.onDeclineMeetingsCheckedHandler$lambda$0(this.item, compoundButton, z);
                return;
        }
    }
}
