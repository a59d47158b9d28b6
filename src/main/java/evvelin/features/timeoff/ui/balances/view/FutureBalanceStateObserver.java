/*
 * Forwards values from an androidx Observer to TimeOffFutureBalanceActivity, using the stored
 * index to decide whether an emitted value is a view state or a view-model event and calling the
 * matching static handler.
 */
package evvelin.features.timeoff.ui.balances.view;

import androidx.lifecycle.Observer;

import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceViewState;
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffFutureBalanceViewModel;

public final class FutureBalanceStateObserver implements Observer {
    public final int index;
    public final TimeOffFutureBalanceActivity activity;

    public FutureBalanceStateObserver(TimeOffFutureBalanceActivity timeOffFutureBalanceActivity, int index) {
        this.index = index;
        this.activity = timeOffFutureBalanceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast follows the index, so an instance must only observe a source of the matching
        // type: index 0 needs TimeOffFutureBalanceViewState values and any other index needs Event
        // values, or onChanged throws ClassCastException.
        switch (this.index) {
            case 0:
                TimeOffFutureBalanceActivity.onViewStateChanged(this.activity, (TimeOffFutureBalanceViewState) obj);
                break;
            default:
                TimeOffFutureBalanceActivity.onViewModelEvent(this.activity, (TimeOffFutureBalanceViewModel.Event) obj);
                break;
        }
    }
}
