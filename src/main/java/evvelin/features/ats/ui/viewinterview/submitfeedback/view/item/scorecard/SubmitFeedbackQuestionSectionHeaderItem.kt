/*
 * Shows a section heading in the scorecard list, with an optional line of instructions under it.
 * It is a stateless Groupie BindableItem: bind copies the label and instructions into the views,
 * and hides the instruction view when there is no text.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.scorecard

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.ItemSubmitFeedbackQuestionSectionHeaderBinding

data class SubmitFeedbackQuestionSectionHeaderItem(private val label: String, private val instructions: String?) :
    BindableItem<ItemSubmitFeedbackQuestionSectionHeaderBinding>() {

    /**
     * The id is taken from the section label.
     */
    override fun getId(): Long
         = label.hashCode().toLong()

    override fun getLayout(): Int
         = R.layout.item_submit_feedback_question_section_header

    override fun initializeViewBinding(view: View): ItemSubmitFeedbackQuestionSectionHeaderBinding {
        return ItemSubmitFeedbackQuestionSectionHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: ItemSubmitFeedbackQuestionSectionHeaderBinding, position: Int) {
        populateViews(viewBinding)
    }

    private fun populateViews(binding: ItemSubmitFeedbackQuestionSectionHeaderBinding) {
        binding.tvName.text = label

        // The view is hidden for both null and empty instructions, so no blank line is left under
        // the heading.
        binding.tvInstruction.isVisible = instructions.isNullOrEmpty().not()
        binding.tvInstruction.text = instructions
    }
}
