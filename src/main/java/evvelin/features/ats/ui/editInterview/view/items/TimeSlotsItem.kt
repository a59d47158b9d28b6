/*
 * Fills a non-circular wheel picker with one row per TimeSlot, showing its start and end times and
 * a green or red dot for availability. When there are no rows, the picker is hidden and a no-slots
 * text is shown instead. The selected index is applied, and a wheel listener is then attached on a
 * later main-loop pass. That listener reports the picked slot's index through onTimeSlotSelected,
 * and the available-only checkbox reports its state through showAvailableSlotsOnly.
 */
package evvelin.features.ats.ui.editInterview.view.items

import android.view.View
import androidx.core.content.ContextCompat
import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemTimeSlotsBinding
import evvelin.features.ats.ui.editInterview.model.TimeSlot
import evvelin.features.ats.ui.editInterview.view.custom.TimeSlotsWheelPicker
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.ui.view.components.view.wheelpicker.BaseWheelPickerView
import com.xwray.groupie.viewbinding.BindableItem
data class TimeSlotsItem(
    private val onTimeSlotSelected: (Int) -> Unit,
    private val showAvailableSlotsOnly: (Boolean) -> Unit,
    private val timeSlots: List<TimeSlot>,
    private val timeSlotSelectedIndex: Int,
) : BindableItem<ItemTimeSlotsBinding>() {
    override fun getId(): Long = ITEM_ID_TIME_SLOTS

    override fun getLayout(): Int = R.layout.item_time_slots

    override fun bind(viewBinding: ItemTimeSlotsBinding, position: Int) {
        with(viewBinding) {
            with(timeSlotsPickerView) {
                isCircular = false
                isHapticFeedbackEnabled = false
                val context = this.context.applicationContext
                // Each item's id is its position i in timeSlots, so the id passed on later points
                // straight back into that list.
                val items = mutableListOf<TimeSlotsWheelPicker.Item>()

                if (timeSlots.isNotEmpty()) {
                    for (i in timeSlots.indices) {
                        val startDate = FTDateUtils.formatZonedDateTime(
                            date = timeSlots[i].startDateTime,
                            formatter = FTDateTimeFormatters.h_mm_a_FORMATTER
                        )
                        val endDate = FTDateUtils.formatZonedDateTime(
                            date = timeSlots[i].endDateTime,
                            formatter = FTDateTimeFormatters.h_mm_a_FORMATTER
                        )
                        val indicator = if (timeSlots[i].isAvailable) {
                            ContextCompat.getDrawable(context, R.drawable.ic_indicator_green)
                        } else {
                            ContextCompat.getDrawable(context, R.drawable.ic_indicator_red)
                        }
                        // The row text joins the two formatted times with " - ".
                        items.add(
                            TimeSlotsWheelPicker.Item(
                                id = i,
                                icon = indicator,
                                text = "$startDate - $endDate"
                            )
                        )
                    }
                }

                // In the empty case, neither the wheel listener nor the checkbox listener is set
                // during this bind.
                if (items.isEmpty()) {
                    visibility = View.GONE
                    noSlotText.visibility = View.VISIBLE
                } else {
                    visibility = View.VISIBLE
                    noSlotText.visibility = View.GONE
                    adapter.setValues(items)
                    setSelectedIndex(timeSlotSelectedIndex)
                    // Removes the listener post of an earlier bind (kept in the tag) if still
                    // queued, so it is not attached as well; other posts on the window stay.
                    removeCallbacks(tag as? Runnable)
                    // The listener is attached only when this runnable runs, which is after
                    // setSelectedIndex has returned; the runnable is stored in tag so the next
                    // bind can cancel it.
                    post(Runnable {
                        setWheelListener(object : BaseWheelPickerView.WheelPickerViewListener {
                            override fun didSelectItem(picker: BaseWheelPickerView, selectedIndex: Int) {
                                // An index outside the adapter's values maps to -1. With three
                                // values, index 2 gives id 2 and index 3 gives -1.
                                val id =
                                    if (selectedIndex >= 0 && selectedIndex < adapter.values.size) {
                                        (adapter.values[selectedIndex] as TimeSlotsWheelPicker.Item).id
                                    } else -1
                                onTimeSlotSelected(id)
                            }
                        })
                    }.also { tag = it })

                    with(showAvailableSlots) {
                        // Makes the checkbox drawable jump straight to its current state without
                        // animating on a rebound view; the checked state itself is not set here.
                        jumpDrawablesToCurrentState()
                        setOnCheckedChangeListener { _, isChecked ->
                            showAvailableSlotsOnly(isChecked)
                        }
                    }
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemTimeSlotsBinding {
        return ItemTimeSlotsBinding.bind(view)
    }

    /**
     * Only the slot list and the selected index are compared; the two callbacks are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TimeSlotsItem
        if (timeSlots != other.timeSlots) return false
        if (timeSlotSelectedIndex != other.timeSlotSelectedIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeSlots.hashCode()
        result = 31 * result + timeSlotSelectedIndex
        return result
    }

}
