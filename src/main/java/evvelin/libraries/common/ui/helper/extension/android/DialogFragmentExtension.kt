package evvelin.libraries.common.ui.helper.extension.android

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Stretches the shown dialog to the full screen width, keeping its height to its content. Does
 * nothing before the dialog exists.
 */
fun DialogFragment.setupWidthToMatchParent() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
