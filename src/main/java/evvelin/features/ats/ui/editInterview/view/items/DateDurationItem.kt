/*
 * A list row that shows the interview date and duration in two fields and passes taps on each
 * field to its own callback. Every instance reports the same fixed id, and equals and hashCode
 * compare only the two texts. Groupie's default content check uses equals, so a new instance with
 * the same texts counts as unchanged.
 */
package evvelin.features.ats.ui.editInterview.view.items

import android.view.View

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemDateDurationBinding

import com.xwray.groupie.viewbinding.BindableItem

/**
 * Every DateDurationItem returns this id, so two of these rows in one list would share an id.
 */
const val ITEM_ID_DATE_DURATIONS = 1408L

data class DateDurationItem(
    private val interviewDate: String,
    private val interviewDuration: String,
    private val onDateFieldClicked: () -> Unit,
    private val onDurationFieldClicked: () -> Unit
) : BindableItem<ItemDateDurationBinding>() {

    override fun bind(viewBinding: ItemDateDurationBinding, position: Int) {
        viewBinding.interviewDateVal.setText(interviewDate)
        viewBinding.interviewDurationVal.setText(interviewDuration)

        // Listeners are set on every bind, so a reused view calls the callbacks of the item bound
        // to it last.
        viewBinding.interviewDateVal.setOnClickListener { onDateFieldClicked.invoke() }
        viewBinding.interviewDurationVal.setOnClickListener { onDurationFieldClicked.invoke() }

    }

    override fun getId(): Long = ITEM_ID_DATE_DURATIONS

    override fun getLayout(): Int = R.layout.item_date_duration

    override fun initializeViewBinding(view: View): ItemDateDurationBinding = ItemDateDurationBinding.bind(view)

    // Equality ignores the click callbacks; only the displayed values count.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DateDurationItem

        if (interviewDate != other.interviewDate) return false
        if (interviewDuration != other.interviewDuration) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal items get equal hashes: 31 × hash(date) +
        // hash(duration).
        var result = interviewDate.hashCode()
        result = 31 * result + interviewDuration.hashCode()
        return result
    }

}
