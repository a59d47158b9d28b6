/*
 * Wraps Html conversions so one call works on all API levels. From API 24 (N) it uses the
 * overloads that take flags, and below that the deprecated ones. It also holds small string
 * helpers.
 */
package evvelin.libraries.common.ui.helper.util.android

import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned

object TextUtils {
    @Suppress("DEPRECATION")
    fun fromHtml(source: String?): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT)
        } else Html.fromHtml(source)
    }

    @Suppress("DEPRECATION")
    fun toHtml(source: Editable?): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.toHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.toHtml(source)
        }
    }

    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /**
     * Returns HTML markup rather than a Spanned, so pass it through fromHtml to get coloured text.
     * For example, "Hi" with "#ff0000" gives "<font color='#ff0000'>Hi</font>".
     */
    fun makeColoredSpanText(text: String, hexColorCode: String): String {
        return "<font color='$hexColorCode'>$text</font>"
    }
}
