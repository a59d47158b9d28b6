/*
 * Sends a click to one of two static handlers on TimeOffHistoryItem, chosen by $id.
 */
package evvelin.features.timeoff.ui.summary.view.history;

import android.view.View;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final TimeOffHistoryItem item;
    public final int $id;

    public HistoryItemClickListener(TimeOffHistoryItem timeOffHistoryItem, int id) {
        this.$id = id;
        this.item = timeOffHistoryItem;
    }

    @Override
    public final void onClick(View view) {
        // $id 0 runs the view-all handler; every other value runs the history card handler.
        switch (this.$id) {
            case 0:
                TimeOffHistoryItem.onViewAllClick$lambda$2(this.item, view);
                return;
            default:
                TimeOffHistoryItem.onHistoryCardClick$lambda$4(this.item, view);
                return;
        }
    }
}
