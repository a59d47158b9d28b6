/*
 * Forwards observed changes to RecorderBottomSheet. Kind 0 treats the value as an ApiLoadingState
 * and passes it to observeApiLoadingStatus. Any other kind treats the value as a UIState and
 * passes it to observeUiState.
 */
package evvelin.features.hris.ui.namepronunciation.bottomsheet;

import androidx.lifecycle.Observer;

import evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel;

public final class RecorderBottomSheetObserver implements Observer {
    // Selects which observed state the change is forwarded as
    public final int kind;
    public final RecorderBottomSheet sheet;

    public RecorderBottomSheetObserver(RecorderBottomSheet recorderBottomSheet, int i) {
        this.kind = i;
        this.sheet = recorderBottomSheet;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // Observer is used as a raw type, so the cast is unchecked until onChanged runs; a
                // kind 0 observer must be registered on a source of ApiLoadingState.
                RecorderBottomSheet.observeApiLoadingStatus(this.sheet, (EmployeeNamePronunciationViewModel.ApiLoadingState) obj);
                break;
            default:
                RecorderBottomSheet.observeUiState(this.sheet, (EmployeeNamePronunciationViewModel.UIState) obj);
                break;
        }
    }
}
