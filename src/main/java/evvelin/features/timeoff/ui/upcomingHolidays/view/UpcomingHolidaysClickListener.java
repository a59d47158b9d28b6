/*
 * Routes a click to one of two static handlers on UpcomingHolidaysActivity, chosen by an index
 * fixed at construction, so one listener class serves two different views.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.view;

import android.view.View;

// Index 0 handles the back icon; any other index handles retry.
public final class UpcomingHolidaysClickListener implements View.OnClickListener {
    public final int $actionIndex;
    public final UpcomingHolidaysActivity activity;

    public UpcomingHolidaysClickListener(UpcomingHolidaysActivity upcomingHolidaysActivity, int actionIndex) {
        this.$actionIndex = actionIndex;
        this.activity = upcomingHolidaysActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$actionIndex) {
            case 0:
                // The handlers are static, so the held activity is passed explicitly alongside the
                // clicked view.
                UpcomingHolidaysActivity.onBackIconClicked(this.activity, view);
                return;
            default:
                UpcomingHolidaysActivity.onRetryClicked(this.activity, view);
                return;
        }
    }
}
