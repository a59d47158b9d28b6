package evvelin.features.timeoff.ui.apply.view.item.customview

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import evvelin.features.timeoff.R
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.LocalDate

/**
 * With roundStart true only the left corners are rounded and the right edge stays square; false
 * does the reverse.
 */
private fun View.clipHalfDayCapsule(roundStart: Boolean) {
    val radius = context.resources.getDimension(R.dimen.half_day_capsule_radius)
    // Pushing one edge of the rounded rect outside the view keeps only the other side's corners rounded.
    val leftPadding = if (roundStart) 0 else radius.toInt()
    val rightPadding = if (roundStart) radius.toInt() else 0

    // Without this the outline would only shape the shadow, and the view's content would not be
    // clipped to the rounded shape.
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null || outline == null) return
            outline.setRoundRect(
                0 - leftPadding,
                0,
                view.width + rightPadding,
                view.height,
                radius,
            )
        }
    }
}

internal fun LocalDate.halfDayDisplayDate(): String {
    return FTDateUtils.formatLocalDate(this, FTDateTimeFormatters.dd_MMM_FORMATTER)
}
