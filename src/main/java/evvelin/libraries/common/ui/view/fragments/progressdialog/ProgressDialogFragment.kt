/*
 * Shows a progress dialog that the user cannot cancel; its content is a fixed layout and its look
 * comes from its own theme, and it takes no arguments.
 */
package evvelin.libraries.common.ui.view.fragments.progressdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import evvelin.libraries.common.ui.R

class ProgressDialogFragment() : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_progress_dialog, container, false)
    }

    override fun getTheme(): Int {
        return R.style.Theme_ProgressDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before the dialog is built, so back presses and outside touches cannot close it;
        // only code can dismiss it.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }
}
