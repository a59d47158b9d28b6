/*
 * Renders a read-only single-choice scorecard question as a list row, showing the shared header
 * and the label of the chosen option, or only the header when nothing was chosen. Each bind
 * resets, populates and attaches the header expand listener in that order, and equality covers
 * only the shown fields.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard

import android.view.View

import androidx.core.view.isVisible

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemViewFeedbackQuestionSingleChoiceBinding
import evvelin.features.ats.ui.viewinterview.common.view.item.BaseFeedbackQuestionItem
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewConstants
import evvelin.libraries.common.business.data.model.recruit.PickListValue

data class ViewFeedbackQuestionSingleChoiceItem(
    private val label: String,
    private val instructions: String?,
    private val isFocus: Boolean,
    private val isExpanded: Boolean,
    private val choices: List<PickListValue>,
    private var selectedIndex: Int?,
    private val onExpandClicked: () -> Unit,
) : BaseFeedbackQuestionItem<ItemViewFeedbackQuestionSingleChoiceBinding>() {
    /**
     * All single-choice items share this one constant id.
     */
    override fun getId(): Long = ViewInterviewConstants.ITEM_ID_SCORECARD_FORM_FIELD_SINGLE_CHOICE
    override fun getLayout(): Int = R.layout.item_view_feedback_question_single_choice

    override fun initializeViewBinding(view: View) =
            ItemViewFeedbackQuestionSingleChoiceBinding.bind(view)

    override fun bind(viewBinding: ItemViewFeedbackQuestionSingleChoiceBinding, position: Int) {
        with(viewBinding) {
            resetViews(this)
            populateViews(this)
            addListeners(this)
        }
    }

    /**
     * This hide step is needed because populateViews changes tvChoice only when an index is set.
     * Without it, a reused row for an unanswered question would keep showing an earlier item's
     * answer.
     */
    private fun resetViews(viewBinding: ItemViewFeedbackQuestionSingleChoiceBinding) {
        with(viewBinding) {
            tvChoice.isVisible = false
        }
    }

    private fun populateViews(viewBinding: ItemViewFeedbackQuestionSingleChoiceBinding) {
        with(viewBinding) {
            populateHeaderViews(lHeader, label, isFocus, instructions, isExpanded)
            // selectedIndex must be a valid position in choices. A null index leaves the choice
            // view hidden from the reset step.
            selectedIndex?.let {
                tvChoice.text = choices[it].label
                tvChoice.isVisible = true
            }
        }
    }

    private fun addListeners(viewBinding: ItemViewFeedbackQuestionSingleChoiceBinding) {
        with(viewBinding) {
            addHeaderViewListeners(lHeader, onExpandClicked)
        }
    }

    // onExpandClicked is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ViewFeedbackQuestionSingleChoiceItem

        if (label != other.label) return false
        if (instructions != other.instructions) return false
        if (isFocus != other.isFocus) return false
        if (isExpanded != other.isExpanded) return false
        if (choices != other.choices) return false
        if (selectedIndex != other.selectedIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + isFocus.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + choices.hashCode()
        // A null index and index 0 hash alike, and equals still separates them.
        result = 31 * result + (selectedIndex ?: 0)
        return result
    }
}
