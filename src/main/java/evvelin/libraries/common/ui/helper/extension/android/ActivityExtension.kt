/*
 * Lets any Activity hide the soft keyboard through KeyboardUtil.
 */
package evvelin.libraries.common.ui.helper.extension.android

import android.app.Activity
import evvelin.libraries.common.ui.helper.util.android.KeyboardUtil

fun Activity.hideKeyboard() = KeyboardUtil.hideKeyboard(this)
