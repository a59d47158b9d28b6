/*
 * Forwards lifecycle Observer callbacks to static handlers on MultiUserSelectBottomSheet, using
 * observerType to pick which handler receives the value.
 */
package evvelin.libraries.common.ui.view.fragments.multiuserselect;

import androidx.lifecycle.Observer;

import evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel.MultiUserSelectViewModel;

public final class MultiUserSelectBottomSheetObserver implements Observer {
    // 0 observes UI state, any other value observes events
    public final int observerType;
    public final MultiUserSelectBottomSheet sheet;

    public MultiUserSelectBottomSheetObserver(MultiUserSelectBottomSheet multiUserSelectBottomSheet, int observerType) {
        this.observerType = observerType;
        this.sheet = multiUserSelectBottomSheet;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast must match the observed stream: type 0 expects a UiState and every other type
        // expects an Event. A mismatched value throws ClassCastException.
        switch (this.observerType) {
            case 0:
                MultiUserSelectBottomSheet.onViewModelStateChanged(this.sheet, (MultiUserSelectViewModel.UiState) obj);
                return;
            default:
                MultiUserSelectBottomSheet.onViewModelEvent(this.sheet, (MultiUserSelectViewModel.Event) obj);
                return;
        }
    }
}
