package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard

import android.view.LayoutInflater
import android.view.View

import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemSubmitFeedbackQuestionSingleChoiceBinding
import evvelin.features.ats.databinding.ViewSubmitFeedbackQuestionSingleChoiceItemBinding
import evvelin.features.ats.ui.viewinterview.common.view.item.BaseFeedbackQuestionItem
import evvelin.libraries.common.business.data.model.recruit.PickListValue

/**
 * Scorecard question answered with one of its choices (radio buttons). selectedIndex is a
 * zero-based index into choices, and null means no choice is made.
 */
internal class SubmitFeedbackQuestionSingleChoiceItem(
    private val name: String,
    private val label: String,
    private val instructions: String?,
    private val isFocus: Boolean,
    private val choices: List<PickListValue>,
    private var selectedIndex: Int?,
    private val onSingleChoiceUpdated: (Int) -> Unit,
) : BaseFeedbackQuestionItem<ItemSubmitFeedbackQuestionSingleChoiceBinding>(), ScorecardFieldItem {

    override fun getLayout(): Int = R.layout.item_submit_feedback_question_single_choice

    public override fun initializeViewBinding(view: View): ItemSubmitFeedbackQuestionSingleChoiceBinding =
        ItemSubmitFeedbackQuestionSingleChoiceBinding.bind(view)

    override fun getId(): Long = 2010L

    override val fieldName: String
        get() = name

    override fun bind(viewBinding: ItemSubmitFeedbackQuestionSingleChoiceBinding, position: Int) {
        with(viewBinding) {
            // The buttons are built again on every bind; the listener goes on after the checked
            // state is set, so the initial state is not reported.
            rgChoices.setOnCheckedChangeListener(null)
            rgChoices.removeAllViews()
            populateHeaderViews(lHeader, label, isFocus, instructions, true)
            val inflater = LayoutInflater.from(root.context)
            choices.forEachIndexed { index, choice ->
                val button = ViewSubmitFeedbackQuestionSingleChoiceItemBinding.inflate(inflater, rgChoices, true).root
                // Each radio button uses the index of its choice as view id.
                button.id = index
                button.text = choice.label
                button.isChecked = selectedIndex == index
            }
            rgChoices.setOnCheckedChangeListener { _, checkedId ->
                // -1 comes only from clearing the group, which this item never does.
                if (checkedId >= 0) {
                    selectedIndex = checkedId
                    onSingleChoiceUpdated.invoke(checkedId)
                }
            }
        }
    }

    // Equality and hash leave out the selection and the callback.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubmitFeedbackQuestionSingleChoiceItem

        if (name != other.name) return false
        if (label != other.label) return false
        if (instructions != other.instructions) return false
        if (isFocus != other.isFocus) return false
        if (choices != other.choices) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + isFocus.hashCode()
        result = 31 * result + choices.hashCode()
        return result
    }
}
