/*
 * Dispatches a View click to a static handler on TimeOffUpcomingHolidaysItem, according to the $id
 * fixed at construction.
 */
package evvelin.features.timeoff.ui.summary.view.history;

import android.view.View;

public final class UpcomingHolidaysItemClickListener implements View.OnClickListener {
    public final TimeOffUpcomingHolidaysItem item;
    public final int $id;

    public UpcomingHolidaysItemClickListener(TimeOffUpcomingHolidaysItem timeOffUpcomingHolidaysItem, int id) {
        this.$id = id;
        this.item = timeOffUpcomingHolidaysItem;
    }

    @Override
    public final void onClick(View view) {
        // Here $id 0 is the card click and any other value is the view-all click, the reverse of
        // HistoryItemClickListener's mapping.
        switch (this.$id) {
            case 0:
                TimeOffUpcomingHolidaysItem.handleCardClick$lambda$4(this.item, view);
                return;
            default:
                TimeOffUpcomingHolidaysItem.handleViewAllClick$lambda$5(this.item, view);
                return;
        }
    }
}
