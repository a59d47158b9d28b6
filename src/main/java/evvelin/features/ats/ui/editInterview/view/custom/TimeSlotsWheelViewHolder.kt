/*
 * Holds one wheel row and fills it from a time slot item, putting the text in the slot label and
 * the optional icon in the availability indicator image.
 */
package evvelin.features.ats.ui.editInterview.view.custom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import evvelin.features.ats.R
import evvelin.libraries.common.ui.view.components.view.wheelpicker.BaseWheelPickerView

class TimeSlotsWheelViewHolder(
    itemView: View
) : BaseWheelPickerView.ViewHolder<TimeSlotsWheelPicker.Item>(itemView) {

    /**
     * Both views are looked up once, when the holder is created; the !! fails then if the row
     * layout lacks either id.
     */
    private val textView: TextView = itemView.findViewById<TextView>(R.id.txt_time_slot)!!
    private val imageView: ImageView = itemView.findViewById<ImageView>(R.id.img_availability_indicator)!!

    override fun onBindData(data: TimeSlotsWheelPicker.Item) {
        textView.text = data.text
        imageView.setImageDrawable(data.icon)
    }
}
