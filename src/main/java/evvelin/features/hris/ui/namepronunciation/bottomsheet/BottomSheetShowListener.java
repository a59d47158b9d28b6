/*
 * Routes a dialog's show event to a static handler chosen by kind, and holds the dialog and bottom
 * sheet fragment that the handler needs. Kind 0 goes to the recorder sheet, and any other value
 * goes to the time-off detail sheet.
 */
package evvelin.features.hris.ui.namepronunciation.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import evvelin.features.timeoff.ui.history.view.TimeOffDetailBottomSheet;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    // Selects which bottom sheet the show event is forwarded to
    public final int kind;
    public final Dialog dialog;
    public final BottomSheetDialogFragment bottomSheet;

    public BottomSheetShowListener(Dialog dialog, BottomSheetDialogFragment bottomSheetDialogFragment, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.bottomSheet = bottomSheetDialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                // The stored sheet must be a RecorderBottomSheet when kind is 0, or this cast
                // throws ClassCastException when the dialog is shown.
                RecorderBottomSheet.onDialogShown(this.dialog, (RecorderBottomSheet) this.bottomSheet, dialogInterface);
                break;
            default:
                // Any kind other than 0 needs the stored sheet to be a TimeOffDetailBottomSheet
                // for this cast to succeed.
                TimeOffDetailBottomSheet.setUpOnDragListener(this.dialog, (TimeOffDetailBottomSheet) this.bottomSheet, dialogInterface);
                break;
        }
    }
}
