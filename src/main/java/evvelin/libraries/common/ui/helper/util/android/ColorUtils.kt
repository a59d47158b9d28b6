/*
 * Turns a colour string into an Android colour int, expanding three-digit hex shorthand first and
 * returning blue for null.
 */
package evvelin.libraries.common.ui.helper.util.android

import android.graphics.Color

import java.util.regex.Pattern

private const val COLOR_STRING_LENGTH = 6

object ColorUtils {
    @JvmStatic
    fun parseColor(colorString: String?): Int {
        return if (colorString != null) {
            // Strings shorter than six characters take the shorthand path, so "#1a3" becomes
            // "#11aa33". Text that does not match passes through unchanged, and Color.parseColor
            // throws IllegalArgumentException on formats it rejects.
            if (colorString.length < COLOR_STRING_LENGTH) {
                // Expand short form "#rgb" to "#rrggbb"
                val pattern = Pattern.compile("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])")
                val matcher = pattern.matcher(colorString)
                Color.parseColor(matcher.replaceAll("#\$1\$1\$2\$2\$3\$3"))
            } else {
                Color.parseColor(colorString)
            }
        } else {
            Color.BLUE
        }
    }
}
