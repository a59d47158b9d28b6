/*
 * Supplies the time slot wheel picker with rows: each row is inflated from a dedicated layout and
 * wrapped in a TimeSlotsWheelViewHolder, which fills it with an item's text and icon.
 */
package evvelin.features.ats.ui.editInterview.view.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import evvelin.features.ats.R
import evvelin.libraries.common.ui.view.components.view.wheelpicker.BaseWheelPickerView

class TimeSlotsWheelAdapter : BaseWheelPickerView.Adapter<TimeSlotsWheelPicker.Item, TimeSlotsWheelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotsWheelViewHolder {
        // Passing false leaves attaching the row to the wheel.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.time_slot_wheel_picker_item, parent, false)
        return TimeSlotsWheelViewHolder(itemView)
    }
}
