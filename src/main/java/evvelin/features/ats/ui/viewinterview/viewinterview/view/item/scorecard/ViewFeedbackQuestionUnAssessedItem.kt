/*
 * Renders a scorecard question that has no assessment as a list row that shows only its header:
 * label, instructions, focus and expanded state. bind first fills the header from the constructor
 * values and then wires the header's expand control to onExpandClicked, using the shared header
 * helpers. Equality covers only the four displayed values.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard

import android.view.View

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemViewFeedbackQuestionUnAssessedBinding
import evvelin.features.ats.ui.viewinterview.common.view.item.BaseFeedbackQuestionItem
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewConstants

data class ViewFeedbackQuestionUnAssessedItem(
    private val label: String,
    private val instructions: String?,
    private val isFocus: Boolean,
    private val isExpanded: Boolean,
    private val onExpandClicked: () -> Unit
) : BaseFeedbackQuestionItem<ItemViewFeedbackQuestionUnAssessedBinding>() {

    /**
     * Every instance returns the same id constant, so the id never tells two un-assessed rows
     * apart.
     */
    override fun getId() = ViewInterviewConstants.ITEM_ID_SCORECARD_FORM_FIELD_NOT_ASSESSED

    override fun getLayout() = R.layout.item_view_feedback_question_un_assessed

    /**
     * The header is filled before the listener is attached, so a rebind sets the header values and
     * then attaches onExpandClicked.
     */
    override fun bind(viewBinding: ItemViewFeedbackQuestionUnAssessedBinding, position: Int) {
        populateViews(viewBinding)
        addListeners(viewBinding)
    }

    override fun initializeViewBinding(view: View): ItemViewFeedbackQuestionUnAssessedBinding {
        return ItemViewFeedbackQuestionUnAssessedBinding.bind(view)
    }

    private fun addListeners(binding: ItemViewFeedbackQuestionUnAssessedBinding) {
        with(binding) {
            addHeaderViewListeners(lHeader, onExpandClicked)
        }
    }

    private fun populateViews(binding: ItemViewFeedbackQuestionUnAssessedBinding) {
        with(binding) {
            populateHeaderViews(lHeader, label, isFocus, instructions, isExpanded)
        }
    }

    // Equality and hash code leave out onExpandClicked.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of any subclass is never equal to an instance of
        // this class.
        if (javaClass != other?.javaClass) return false

        other as ViewFeedbackQuestionUnAssessedItem

        if (label != other.label) return false
        if (instructions != other.instructions) return false
        if (isFocus != other.isFocus) return false
        if (isExpanded != other.isExpanded) return false

        return true
    }

    override fun hashCode(): Int {
        // The four compared values are combined with the usual multiply-by-31 scheme, and null
        // instructions count as 0, which keeps hashCode consistent with equals.
        var result = label.hashCode()
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + isFocus.hashCode()
        result = 31 * result + isExpanded.hashCode()
        return result
    }
}
