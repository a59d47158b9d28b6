/*
 * String helpers for colour parsing, MIME extension lookup and null-or-empty checks.
 */
package evvelin.libraries.common.ui.helper.extension.kotlin

import android.graphics.Color
import android.webkit.MimeTypeMap
import java.util.regex.Pattern

private const val COLOR_STRING_LENGTH = 6
fun String.parseColor(): Int {
    // Short forms like #abc are expanded to #aabbcc by doubling each digit before parsing.
    return if (this.length < COLOR_STRING_LENGTH) {
        val p = Pattern.compile("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])")
        val m = p.matcher(this)
        Color.parseColor(m.replaceAll("#$1$1$2$2$3$3"))
    } else {
        Color.parseColor(this)
    }
}

fun String.getExtensionFromMimeType(): String {
    // Unknown MIME types give an empty string.
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(this) ?: ""
}

fun String?.isNotNullAndNotEmpty() : Boolean{
    return !this.isNullOrEmpty()
}
