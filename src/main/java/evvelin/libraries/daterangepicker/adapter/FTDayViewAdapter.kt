/*
 * Supplies the timessquare calendar with each cell's day label: a TextView styled by
 * CalendarCellDateStyle is added to the cell and set as its dayOfMonthTextView.
 */
package evvelin.libraries.daterangepicker.adapter

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import com.squareup.timessquare.CalendarCellView

import evvelin.libraries.daterangepicker.R

import com.squareup.timessquare.DayViewAdapter
class FTDayViewAdapter : DayViewAdapter {
    override fun makeCellView(parent: CalendarCellView) {

        val dayView = TextView(
            ContextThemeWrapper(parent.context, R.style.CalendarCellDateStyle)
        )
        // Mirrors the cell's drawable state, so state-based styling of the cell also applies to
        // the text.
        dayView.isDuplicateParentStateEnabled = true
        val parentLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
        )
        parent.addView(dayView, parentLayoutParams)
        parent.dayOfMonthTextView = dayView
    }
}
