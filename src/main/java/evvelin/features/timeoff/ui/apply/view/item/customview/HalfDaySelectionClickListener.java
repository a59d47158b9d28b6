/*
 * Dispatches clicks on six half-day options of HalfDaySelectionView: first or second half of a
 * one-day request, and of a multi-day range's start and end day. Besides the view and the clicked
 * view, each handler receives the TextView bound at construction.
 */
package evvelin.features.timeoff.ui.apply.view.item.customview;

import android.view.View;
import android.widget.TextView;

public final class HalfDaySelectionClickListener implements View.OnClickListener {
    public final int selector;
    public final HalfDaySelectionView view;
    /**
     * Label captured when the listener is made and handed to whichever handler the selector picks.
     */
    public final TextView textView;

    public HalfDaySelectionClickListener(HalfDaySelectionView halfDaySelectionView, TextView textView, int selector) {
        this.selector = selector;
        this.view = halfDaySelectionView;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                HalfDaySelectionView.onOneDayFirstHalfClick$lambda$6(this.view, this.textView, view);
                return;
            case 1:
                HalfDaySelectionView.onOneDaySecondHalfClick$lambda$8(this.view, this.textView, view);
                return;
            case 2:
                HalfDaySelectionView.onMultipleStartFirstHalfClick$lambda$12(this.view, this.textView, view);
                return;
            case 3:
                HalfDaySelectionView.onMultipleStartSecondHalfClick$lambda$14(this.view, this.textView, view);
                return;
            case 4:
                HalfDaySelectionView.onMultipleEndFirstHalfClick$lambda$18(this.view, this.textView, view);
                return;
            // Selector 5 and any value above it take the end-day second-half path.
            default:
                HalfDaySelectionView.onMultipleEndSecondHalfClick$lambda$20(this.view, this.textView, view);
                return;
        }
    }
}
