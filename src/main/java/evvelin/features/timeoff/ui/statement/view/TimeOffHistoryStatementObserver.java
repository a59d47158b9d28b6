/*
 * Forwards observed values to handlers on TimeOffHistoryStatementActivity. The kind given at
 * construction decides whether each value is treated as a TimeOffStatementViewState or as a
 * TimeOffHistoryStatementViewModel.Event.
 */
package evvelin.features.timeoff.ui.statement.view;

import androidx.lifecycle.Observer;

import evvelin.features.timeoff.ui.statement.model.TimeOffStatementViewState;
import evvelin.features.timeoff.ui.statement.viewmodel.TimeOffHistoryStatementViewModel;

public final class TimeOffHistoryStatementObserver implements Observer {
    public final int kind;
    public final TimeOffHistoryStatementActivity activity;

    public TimeOffHistoryStatementObserver(TimeOffHistoryStatementActivity timeOffHistoryStatementActivity, int kind) {
        this.kind = kind;
        this.activity = timeOffHistoryStatementActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The raw Object is cast according to kind, so each instance must observe a source of the
        // matching type; a mismatch throws ClassCastException. Kind 0 means view state, and every
        // other value means event.
        switch (this.kind) {
            case 0:
                TimeOffHistoryStatementActivity.onViewStateChanged$lambda$5(this.activity, (TimeOffStatementViewState) obj);
                return;
            default:
                TimeOffHistoryStatementActivity.onViewEvent$lambda$7(this.activity, (TimeOffHistoryStatementViewModel.Event) obj);
                return;
        }
    }
}
