/*
 * Lets one listener class serve several buttons of RecorderBottomSheet. Each instance stores the
 * sheet and a kind, and onClick forwards the clicked view to the matching static handler on the
 * sheet. Kinds 0 to 4 go to the delete, replace, upload, close and event-listener handlers, and
 * any other value, such as 5, runs the play button handler.
 */
package evvelin.features.hris.ui.namepronunciation.bottomsheet;

import android.view.View;

public final class RecorderBottomSheetClickListener implements View.OnClickListener {
    // Selects which button handler of the sheet is called
    public final int kind;
    public final RecorderBottomSheet sheet;

    public RecorderBottomSheetClickListener(RecorderBottomSheet recorderBottomSheet, int i) {
        this.kind = i;
        this.sheet = recorderBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RecorderBottomSheet.initDeleteBtn(this.sheet, view);
                break;
            case 1:
                RecorderBottomSheet.initReplaceBtn(this.sheet, view);
                break;
            case 2:
                RecorderBottomSheet.initUploadBtn(this.sheet, view);
                break;
            case 3:
                RecorderBottomSheet.initCloseBtn(this.sheet, view);
                break;
            case 4:
                RecorderBottomSheet.initEventListeners(this.sheet, view);
                break;
            default:
                RecorderBottomSheet.initPlayButton(this.sheet, view);
                break;
        }
    }
}
