/*
 * A single LiveData observer type for TimeOffApplyFragment. Selector 0 forwards each emitted value
 * as a TimeOffApplyViewState, and any other selector forwards it as a TimeOffApplyViewModel.Event,
 * each to its static fragment handler.
 */
package evvelin.features.timeoff.ui.apply.view.fragment;

import androidx.lifecycle.Observer;

import evvelin.features.timeoff.ui.apply.model.TimeOffApplyViewState;
import evvelin.features.timeoff.ui.apply.viewmodel.TimeOffApplyViewModel;

public final class ApplyFragmentObserver implements Observer {
    public final int selector;
    public final TimeOffApplyFragment fragment;

    public ApplyFragmentObserver(TimeOffApplyFragment timeOffApplyFragment, int selector) {
        this.selector = selector;
        this.fragment = timeOffApplyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                // The raw Object is cast without a check, so pairing this selector with a stream
                // of another type throws ClassCastException.
                TimeOffApplyFragment.onViewStateChanged$lambda$8(this.fragment, (TimeOffApplyViewState) obj);
                return;
            default:
                TimeOffApplyFragment.onViewModelEvent$lambda$22(this.fragment, (TimeOffApplyViewModel.Event) obj);
                return;
        }
    }
}
