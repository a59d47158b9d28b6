/*
 * Hides the soft keyboard through the host activity; requireActivity throws if the fragment is
 * detached.
 */
package evvelin.libraries.common.ui.helper.extension.android

import androidx.fragment.app.Fragment
import evvelin.libraries.common.ui.helper.util.android.KeyboardUtil

fun Fragment.hideKeyboard() {
    KeyboardUtil.hideKeyboard(requireActivity())
}
