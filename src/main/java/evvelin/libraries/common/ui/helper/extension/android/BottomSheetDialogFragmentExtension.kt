/*
 * Makes a bottom sheet dialog fragment open fully expanded at the parent's full height, finding
 * the sheet container by the Material library's view id.
 */
package evvelin.libraries.common.ui.helper.extension.android

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import evvelin.libraries.common.R

fun BottomSheetDialogFragment.expandToFullScreen() {
    // Does nothing while the dialog is still null.
    dialog?.let { dialog ->
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Dragging down then hides the sheet instead of stopping at the collapsed height.
        behavior.skipCollapsed = true
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
}
