/*
 * Shows one feedback form question as a row in the competencies-to-evaluate list, with its label
 * and, when present, its instructions. The question is fixed when the item is built, so a changed
 * question needs a new item.
 */
package evvelin.features.ats.ui.viewinterview.common.view.item

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import evvelin.features.ats.R
import evvelin.features.ats.databinding.LayoutCompetenciesToEvaluateItemBinding
import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion
import evvelin.features.ats.ui.viewinterview.submitfeedback.helper.util.SubmitFeedbackConstants

class CompetenciesToEvaluateItem(private val field: FeedbackFormQuestion) :
    BindableItem<LayoutCompetenciesToEvaluateItemBinding>() {
    override fun initializeViewBinding(view: View): LayoutCompetenciesToEvaluateItemBinding {
        return LayoutCompetenciesToEvaluateItemBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.layout_competencies_to_evaluate_item

    override fun bind(viewBinding: LayoutCompetenciesToEvaluateItemBinding, position: Int) {
        viewBinding.questionLabel.text = field.label
        // Blank or whitespace-only instructions hide the description, just as null ones do.
        if (!field.instructions.isNullOrBlank()) {
            // Visibility is set in both branches so that a recycled view does not keep an earlier
            // question's description visible.
            viewBinding.questionDesc.isVisible = true
            viewBinding.questionDesc.text = field.instructions
        } else {
            viewBinding.questionDesc.isVisible = false
        }
    }

    /**
     * The id is a constant shared by every instance rather than being taken from the question.
     */
    override fun getId(): Long = SubmitFeedbackConstants.ITEM_ID_COMPETENCIES_TO_EVALUATE
}
