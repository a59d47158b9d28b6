/*
 * Click listener for HourlySelectionView's four pickers. Selectors 0, 1 and 2 map to start
 * duration, start time and end duration, while the default branch takes 3 and every unmatched
 * value for end time. Each handler receives the view and the clicked view, so all four controls
 * share one listener class.
 */
package evvelin.features.timeoff.ui.apply.view.item.customview;

import android.view.View;

public final class HourlySelectionClickListener implements View.OnClickListener {
    public final int selector;
    public final HourlySelectionView view;

    public HourlySelectionClickListener(HourlySelectionView hourlySelectionView, int selector) {
        this.selector = selector;
        this.view = hourlySelectionView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                HourlySelectionView.startDurationClicked$lambda$3(this.view, view);
                return;
            case 1:
                HourlySelectionView.startTimeClicked$lambda$4(this.view, view);
                return;
            case 2:
                HourlySelectionView.endDurationClicked$lambda$5(this.view, view);
                return;
            default:
                HourlySelectionView.endTimeClicked$lambda$6(this.view, view);
                return;
        }
    }
}
