/*
 * Shows a read-only scorecard multi-choice question as a header plus one text row for each picked
 * choice. The header is filled and wired through helpers inherited from the base feedback item.
 * Each bind clears the choice container, fills the header and the picked rows, and then attaches
 * the header's expand listener.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.item.scorecard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemViewFeedbackQuestionMultiChoiceBinding
import evvelin.features.ats.databinding.ViewViewFeedbackQuestionMultiChoiceItemBinding
import evvelin.features.ats.ui.viewinterview.common.view.item.BaseFeedbackQuestionItem
import evvelin.features.ats.ui.viewinterview.viewinterview.helper.util.ViewInterviewConstants
import evvelin.libraries.common.business.data.model.recruit.PickListValue

data class ViewFeedbackQuestionMultiChoiceItem(
    private val label:String,
    private val instructions:String?,
    private val isFocus:Boolean,
    private val isExpanded:Boolean,
    private val choices:List<PickListValue>,
    private var selectedIndices: Set<Int>,
    private val onExpandClicked: () -> Unit
) : BaseFeedbackQuestionItem<ItemViewFeedbackQuestionMultiChoiceBinding>() {

    /**
     * Every instance returns this one constant, so all multi-choice items share the same id.
     */
    override fun getId(): Long {
        return ViewInterviewConstants.ITEM_ID_SCORECARD_FORM_FIELD_MULTI_CHOICE
    }

    override fun getLayout(): Int {
        return R.layout.item_view_feedback_question_multi_choice
    }

    override fun initializeViewBinding(view: View): ItemViewFeedbackQuestionMultiChoiceBinding {
        return ItemViewFeedbackQuestionMultiChoiceBinding.bind(view)
    }

    override fun bind(viewBinding: ItemViewFeedbackQuestionMultiChoiceBinding, position: Int) {
        // Reset must run before populate. Otherwise rows from an earlier bind of a reused view
        // would stay and new rows would be added after them.
        resetViews(viewBinding)
        populateViews(viewBinding)
        addListeners(viewBinding)
    }

    private fun resetViews(viewBinding: ItemViewFeedbackQuestionMultiChoiceBinding) {
        with(viewBinding) {
            // This removes every choice row that an earlier bind added, so the container only ever
            // holds rows for this item's picked choices.
            llChoices.removeAllViews()
        }
    }

    private fun addListeners(viewBinding: ItemViewFeedbackQuestionMultiChoiceBinding) {
        with(viewBinding) {
            addHeaderViewListeners(lHeader,onExpandClicked)
        }
    }

    private fun populateViews(viewBinding: ItemViewFeedbackQuestionMultiChoiceBinding) {
        with(viewBinding) {
            populateHeaderViews(lHeader, label, isFocus, instructions, isExpanded)
            // Rows follow the order of the choices list, not the set. Example: with choices [A, B,
            // C] and selectedIndices {2, 0}, the rows shown are A then C. An index outside the
            // list matches no choice and adds nothing, and an empty set leaves the container
            // empty.
            choices.filterIndexed { index, _ -> selectedIndices.contains(index) }.forEach { choice ->
                createAndAddChoiceItem(viewBinding.root.context, llChoices, choice)
            }
        }
    }

    private fun createAndAddChoiceItem(context: Context, llChoices: LinearLayout, choice: PickListValue) {
        // Inflating with attach set to true adds the new row straight into the container, so no
        // separate addView call is needed.
        val binding = ViewViewFeedbackQuestionMultiChoiceItemBinding.inflate(LayoutInflater.from(context), llChoices, true)
        with(binding) { root.text = choice.label }
    }

    // The expand callback is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ViewFeedbackQuestionMultiChoiceItem

        if (label != other.label) return false
        if (instructions != other.instructions) return false
        if (isFocus != other.isFocus) return false
        if (isExpanded != other.isExpanded) return false
        if (choices != other.choices) return false
        if (selectedIndices != other.selectedIndices) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // Null instructions add 0 here, which matches how equals treats two null instructions as
        // equal.
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + isFocus.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + choices.hashCode()
        result = 31 * result + selectedIndices.hashCode()
        return result
    }
}
