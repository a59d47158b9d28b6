/*
 * Converts between pixels and dp using the ratio of the screen's densityDpi to the 160 dpi
 * baseline.
 */
package evvelin.libraries.common.ui.helper.util.android

import android.content.Context
import android.util.DisplayMetrics

object DisplayUtils {
    @JvmStatic
    fun convertPixelsToDp(context: Context, px: Float) =
            px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

    @JvmStatic
    fun convertDpToPixel(context: Context, dp: Float) =
            dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}
