/*
 * Renders one scorecard question as a star rating with one star per choice, and reports the picked
 * choice as a zero-based index. Each bind runs in a fixed order: it clears the rating listener and
 * zeroes the bar, fills the header, stars and choice label from the item's fields, and only then
 * attaches the listener. The mutable selectedIndex is the state these steps share. The listener
 * updates it so that a later rebind shows the user's pick, and passes it to
 * onRatingSelectionUpdated, where null means nothing is picked.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard

import android.view.View
import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemSubmitFeedbackQuestionRatingBinding
import evvelin.features.ats.ui.viewinterview.common.view.item.BaseFeedbackQuestionItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants
import evvelin.libraries.common.business.data.model.recruit.PickListValue

data class SubmitFeedbackQuestionRatingItem(
    private val name: String,
    private val label: String,
    private val instructions: String?,
    private val isFocus: Boolean,
    private val choices: List<PickListValue>,
    private var selectedIndex: Int?,
    private val onRatingSelectionUpdated: (Int?) -> Unit,
) : BaseFeedbackQuestionItem<ItemSubmitFeedbackQuestionRatingBinding>(), ScorecardFieldItem {

    override val fieldName: String
        get() = name

    override fun getId(): Long = SubmitFeedbackConstants.ITEM_ID_SCORECARD_FORM_FIELD_RATING

    override fun getLayout(): Int = R.layout.item_submit_feedback_question_rating

    override fun initializeViewBinding(view: View): ItemSubmitFeedbackQuestionRatingBinding {
        return ItemSubmitFeedbackQuestionRatingBinding.bind(view)
    }

    override fun bind(viewBinding: ItemSubmitFeedbackQuestionRatingBinding, position: Int) {
        resetViews(viewBinding)
        populateViews(viewBinding)
        addListeners(viewBinding)
    }

    /**
     * The listener is detached first so that zeroing the bar here, and setting the value in
     * populateViews, cannot reach a listener left over from an earlier bind.
     */
    private fun resetViews(binding: ItemSubmitFeedbackQuestionRatingBinding) {
        binding.rbRating.setOnRatingChangeListener(null)
        binding.rbRating.rating = 0f
    }

    private fun populateViews(binding: ItemSubmitFeedbackQuestionRatingBinding) {
        val lHeader = binding.lHeader

        populateHeaderViews(lHeader, label, isFocus, instructions, true)

        binding.rbRating.numStars = choices.size
        // Going from index to stars adds one, so selectedIndex 2 shows 3 stars and null shows 0.
        binding.rbRating.rating = selectedIndex?.plus(1)?.toFloat() ?: 0f

        populateRatingName(binding)
    }

    private fun addListeners(binding: ItemSubmitFeedbackQuestionRatingBinding) {
        binding.rbRating.setOnRatingChangeListener { _, rating, _ ->
            val newRating = rating.takeIf { it > 0 }?.toInt()?.minus(1)
            selectedIndex = newRating

            populateRatingName(binding)

            onRatingSelectionUpdated.invoke(newRating)
        }
    }

    private fun populateRatingName(binding: ItemSubmitFeedbackQuestionRatingBinding) {
        val context = binding.root.context

        // Falls back to the not assessed text both when nothing is selected and when the chosen
        // choice has no label.
        val value = selectedIndex.takeIf { it != null }?.let {
            choices[it].label ?: context.getString(R.string.not_assessed)
        } ?: context.getString(R.string.not_assessed)

        binding.tvRatingName.text = value
        // The selected state is true whenever a choice is picked, even if that choice has no
        // label.
        binding.tvRatingName.isSelected = selectedIndex != null
    }

    // Equality ignores the current selection and the callback.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubmitFeedbackQuestionRatingItem

        if (name != other.name) return false
        if (label != other.label) return false
        if (instructions != other.instructions) return false
        if (isFocus != other.isFocus) return false
        if (choices != other.choices) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares, so items that are equal also share a hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + isFocus.hashCode()
        result = 31 * result + choices.hashCode()
        return result
    }
}
