/*
 * Renders a multi-select feedback question as a header followed by one check box per pick-list
 * choice, and tracks the checked choices as a set of choice indices. Every bind rebuilds the check
 * boxes from scratch: existing children are removed, new ones are inflated with their checked
 * state taken from selectedIndices, and only then is this item attached as their listener. The
 * item is itself the change listener, so each tap edits selectedIndices in place and hands that
 * same set to onChoiceSelectionUpdated.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.core.view.children

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemSubmitFeedbackQuestionMultiChoiceBinding
import evvelin.features.ats.databinding.ViewSubmitFeedbackQuestionMultiChoiceItemBinding
import evvelin.features.ats.ui.viewinterview.common.view.item.BaseFeedbackQuestionItem
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants
import evvelin.libraries.common.business.data.model.recruit.PickListValue

/**
 * selectedIndices holds positions in choices, not choice values. The callback receives this very
 * set object, so callers see any later edits to it.
 */
internal class SubmitFeedbackQuestionMultiChoiceItem(

        private val name: String,
        private val label: String,
        private val instructions: String?,
        private val isFocus: Boolean,
        private val choices: List<PickListValue>,
        private var selectedIndices: MutableSet<Int>,
        private val onChoiceSelectionUpdated: (MutableSet<Int>) -> Unit
) : BaseFeedbackQuestionItem<ItemSubmitFeedbackQuestionMultiChoiceBinding>(), ScorecardFieldItem, CompoundButton.OnCheckedChangeListener {

    override fun getLayout(): Int = R.layout.item_submit_feedback_question_multi_choice

    public override fun initializeViewBinding(view: View): ItemSubmitFeedbackQuestionMultiChoiceBinding =
            ItemSubmitFeedbackQuestionMultiChoiceBinding.bind(view)

    override fun getId(): Long = SubmitFeedbackConstants.ITEM_ID_SCORECARD_FORM_FIELD_MULTI_CHOICE

    override val fieldName: String
        get() = name

    override fun bind(viewBinding: ItemSubmitFeedbackQuestionMultiChoiceBinding, position: Int) {
        resetViews(viewBinding)
        populateViews(viewBinding)
        addListeners(viewBinding)
    }

    private fun addListeners(viewBinding: ItemSubmitFeedbackQuestionMultiChoiceBinding) {
        // Only CheckBox children get the listener. Attaching it after populateViews means that
        // setting isChecked during population calls nothing back.
        viewBinding.llChoices.children
                .filterIsInstance<CheckBox>()
                .forEach {
                    it.setOnCheckedChangeListener(this)
                }
    }

    private fun resetViews(viewBinding: ItemSubmitFeedbackQuestionMultiChoiceBinding) {
        // Clears the check boxes from a previous bind, because populateViews appends boxes rather
        // than replacing them.
        viewBinding.llChoices.removeAllViews()
    }

    private fun populateViews(viewBinding: ItemSubmitFeedbackQuestionMultiChoiceBinding) {
        with(viewBinding) {
            populateHeaderViews(lHeader, label, isFocus, instructions, true)
            choices.forEachIndexed { index, it ->
                val context = root.context
                val layout = llChoices
                createAndAddChoiceItem(context, layout, index, it)
            }
        }
    }

    // Each check box uses the index of its choice as view id.
    private fun createAndAddChoiceItem(context: Context, layout: LinearLayout, index: Int, choice: PickListValue) {
        val layoutInflater = LayoutInflater.from(context)
        // Passing true attaches the inflated view to llChoices, so the boxes appear in the order
        // of choices.
        val view = ViewSubmitFeedbackQuestionMultiChoiceItemBinding.inflate(layoutInflater, layout, true)
        with(view) {
            // The index becomes the view id, which onCheckedChanged reads back as the set element.
            // For three choices the ids are 0, 1 and 2.
            root.id = index
            root.text = choice.label
            root.isChecked = selectedIndices.contains(index)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // For example, with selectedIndices {1}, checking the third box (id 2) gives {1, 2}, and
        // then unchecking the second box gives {2}. Removing an index that is not in the set
        // changes nothing.
        val id = buttonView.id
        if (isChecked) {
            selectedIndices.add(id)
        } else {
            selectedIndices.remove(id)
        }
        onChoiceSelectionUpdated.invoke(selectedIndices)
    }

    // Equality and hash leave out selectedIndices and the callback.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubmitFeedbackQuestionMultiChoiceItem

        if (name != other.name) return false
        if (label != other.label) return false
        if (instructions != other.instructions) return false
        if (isFocus != other.isFocus) return false
        if (choices != other.choices) return false

        return true
    }

    /**
     * Mirrors the five fields that equals compares, with null instructions adding 0.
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
