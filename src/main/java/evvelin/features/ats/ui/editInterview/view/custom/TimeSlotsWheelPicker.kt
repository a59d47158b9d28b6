/*
 * Builds a wheel picker of time slot items, each holding an id, an optional icon and text, and
 * wires it to its own adapter. It also lays a full-width view across the vertical centre of the
 * wheel. The adapter is public so callers can feed items to it.
 */
package evvelin.features.ats.ui.editInterview.view.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import evvelin.features.ats.R
import evvelin.libraries.common.ui.view.components.view.wheelpicker.BaseWheelPickerView

class TimeSlotsWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWheelPickerView(context, attrs, defStyleAttr) {

    val adapter = TimeSlotsWheelAdapter()
    private val highlightView = View(context)

    data class Item(val id: Int, val icon: Drawable?, val text: String)

    init {
        setAdapter(adapter)
        addView(highlightView)
        (highlightView.layoutParams as? FrameLayout.LayoutParams)?.apply {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = context.resources.getDimensionPixelSize(R.dimen.spacing_time_off_wheel_height)
            gravity = Gravity.CENTER_VERTICAL
        }
    }
}
