/*
 * Runs once a bottom-sheet dialog is shown, and kind chooses the handler. Kind 0 expands the
 * dialog's design_bottom_sheet container to full height right here, kind 1 hands the dialog to
 * EditInterviewRoomsBottomSheet.onDialogShown, and any other value hands it to
 * MultiUserSelectBottomSheet.onDialogShow.
 */
package evvelin.hris.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import evvelin.features.ats.R;
import evvelin.features.ats.ui.editInterview.view.fragment.EditInterviewRoomsBottomSheet;
import evvelin.libraries.common.ui.view.fragments.multiuserselect.MultiUserSelectBottomSheet;
import support.CommonUtils;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Dialog dialog;

    public BottomSheetShowListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                CountryFieldBottomSheet.Companion companion = CountryFieldBottomSheet.Companion;
                CommonUtils.requireNonNullParam(dialog, "$dialog");
                // BottomSheetBehavior.from throws IllegalArgumentException if this container is
                // not a CoordinatorLayout child that carries a BottomSheetBehavior, so kind 0
                // needs a Material bottom-sheet dialog.
                View view = dialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior from = BottomSheetBehavior.from(view);
                CommonUtils.checkNotNullWithMessage(from, "from(bottomSheet)");
                from.E(3);
                from.H = true;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // -1 is MATCH_PARENT, so the sheet fills the dialog's height instead of wrapping
                // its content.
                layoutParams.height = -1;
                view.setLayoutParams(layoutParams);
                return;
            case 1:
                EditInterviewRoomsBottomSheet.onDialogShown(dialog, dialogInterface);
                return;
            default:
                MultiUserSelectBottomSheet.onDialogShow(dialog, dialogInterface);
                return;
        }
    }
}
