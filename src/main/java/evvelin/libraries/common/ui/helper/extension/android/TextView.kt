/*
 * Shows the TextView with the given text, or calls gone() when the text is null or blank.
 */
package evvelin.libraries.common.ui.helper.extension.android

import android.widget.TextView

fun TextView.setTextOrGone(string: String?) {
    when {
        string == null || string.isBlank() -> gone()
        else -> {
            text = string
            show()
        }
    }
}
